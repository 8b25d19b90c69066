/*
 * Holds constant tables for the home top menu and a ranking list. Each title array pairs by index
 * with its icon array, four entries per page, so TITLEONE[1] goes with ICONONE[1]. Each pair must
 * keep the same length and order. The eight-entry NAME, RANK, DONATE, TIME and ICONHEAD arrays
 * line up by index in the same way.
 */
package com.galravio.gysgh.ui.home.vpTop.common;

import com.galravio.gysgh.R;

public interface ContentData {

    /**
     * FragmentOneAdapter picks each tap's target by comparing against these exact strings, so
     * renaming a title here changes what a tap does.
     */
    String[] TITLEONE = {"困难帮扶","金秋助学","两节送温暖","公益服务"};
    int[] ICONONE = {R.mipmap.top_knbf, R.mipmap.top_jqzx, R.mipmap.top_ljswn, R.mipmap.top_gyfw,};

    String[] TITLETWO = {"法律援助","纠纷调解","技能比赛","劳动竞赛"};
    int[] ICONTWO = {R.mipmap.top_flyz, R.mipmap.top_jftj, R.mipmap.top_jnbs, R.mipmap.top_ldjs};

    String[] TITLETHREE = {"就业培训","职工培训","女职工服务","农民工服务"};
    int[] ICONTHREE = {R.mipmap.top_jypx, R.mipmap.top_zgpx, R.mipmap.top_nzgpx, R.mipmap.top_nmgpx};

    String[] TITLEFOUR = {"物品典当","职工联谊","创新孵化","金融扶持"};
    int[] ICONFOUR = {R.mipmap.top_wpdd, R.mipmap.top_zgly, R.mipmap.top_cxfh, R.mipmap.top_jrfc};

    /**
     * Index i across these five arrays describes one ranking row; for example, index 0 pairs RANK
     * "2" with TIME "10次".
     */
    String[] NAME = {"赵明","钱亮","孙伟","周强","赵明","钱亮","孙伟","周强"};
    String[] RANK = {"2","3","4","5","6","7","8","9"};
    String[] DONATE = {"累计捐助次数","累计捐助次数","累计捐助次数","累计捐助次数","累计捐助次数","累计捐助次数","累计捐助次数","累计捐助次数"};
    String[] TIME = {"10次","9次","8次","7次","6次","5次","4次","3次"};
    int[] ICONHEAD = {R.mipmap.home_head, R.mipmap.home_head, R.mipmap.home_head,R.mipmap.home_head,
                    R.mipmap.home_head, R.mipmap.home_head, R.mipmap.home_head,R.mipmap.home_head};
}
