/*
 * Wraps each backend service endpoint in one method that serializes a request object to JSON with
 * buildJsonEntity and posts it to a fixed host prefix joined with one of the path constants below,
 * passing the caller's GsonHttpResponseHandler straight through to receive the reply. Every method
 * whose path lies under /client/app/manage first reads the cached user from UserInfoCache and
 * registers an Authorization header of username:password through addHeaders before posting. If
 * there is no such user, or the name or password is empty, the method returns without sending
 * anything. Methods whose path lies under /client/app/view post without that check. The class has
 * no instance fields, so the only state shared between calls is the user cache.
 */
package com.galravio.gysgh.data.api.serviceapi;

import android.content.Context;

import com.galravio.gysgh.asynchttp.BaseAsyncModel;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.CommonList;
import com.galravio.gysgh.data.requestentity.service.PcServiceConsultList;
import com.galravio.gysgh.data.requestentity.service.PcServiceGhList;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsList;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsSignupList;
import com.galravio.gysgh.data.requestentity.service.PcServiceLetterList;
import com.galravio.gysgh.data.requestentity.service.PcServiceUnitlist;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmList;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmListDetail;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmShList;
import com.galravio.gysgh.data.requestentity.service.PcServiceZzcyList;
import com.galravio.gysgh.data.requestentity.service.ServiceBookfList;
import com.galravio.gysgh.data.requestentity.service.ServiceKnbfList;
import com.galravio.gysgh.data.requestentity.service.ServiceMemberfellowshipsignList;
import com.galravio.gysgh.data.requestentity.service.ServiceTemporaryList;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.service.fellowship.entity.MemberfellowshipsignCommand;
import com.galravio.gysgh.ui.service.fellowship.entity.MemberfellowshipsignShareCommand;
import com.galravio.gysgh.ui.service.fellowship.entity.ZgFellowshipDetail;
import com.galravio.gysgh.ui.service.fellowship.entity.ZgFellowshipEnrollCommand;
import com.galravio.gysgh.ui.service.fellowship.evenbus.MemberfellowshipsignCheckCommandEvent;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnDetail;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnbookAddEntity;
import com.galravio.gysgh.ui.service.goodspawn.entity.MemberpawnbookaddreplyEntity;
import com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.entity.MemberPawnAddEntity;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchmember;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.service.wyrh.entity.HyhmcEntity;
import com.galravio.gysgh.ui.service.wyrh.entity.Tuc_initiationmember;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhDelCyEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 服务模块
 */

public class ServiceModle extends BaseAsyncModel {

    /** 客户端获取与会委员 **/
    public final static String ghList = "/client/app/view/member/list";
    /** 客户端获取人大代表与政协委员名称接口 **/
    public final static String unitList = "/client/app/view/unit/list";
    /** 客户端-当前用户动态花名册列表接口 **/
    public final static String rosterList = "/client/app/manage/roster/list";
    /** 客户端-维护动态花名册接口 **/
    public final static String rosterEdit = "/client/app/manage/roster/edit";
    /** 客户端-删除动态花名册接口 **/
    public final static String rosterDel = "/client/app/manage/roster/del";
    /** 客户端-文章详情接口 **/
    public final static String articleShow = "/client/app/view/article/show/";

    /*统一战线*/
    /** 客户端新增会议 **/
    public final static String memberfellowship_add = "/client/app/manage/memberfellowship/add";
    /** 客户端修改会议 **/
    public final static String memberfellowship_edit = "/client/app/manage/memberfellowship/edit";
    /** 客户端会议列表 **/
    public final static String memberfellowship_list = "/client/app/view/memberfellowship/list";
    /** 客户端会议签到列表 **/
    public final static String memberfellowshipsign_list = "/client/app/view/memberfellowshipsign/list";
    /** 客户端审核会议签到 **/
    public final static String memberfellowshipsign_echeck= "/client/app/manage/memberfellowshipsign/check";

    /** 客户端新增签到 **/
    public final static String memberfellowshipsign_add = "/client/app/manage/memberfellowshipsign/add";
    /** 获取会议详情 **/
    public final static String memberfellowship_entity = "/client/app/view/memberfellowship/entity";
    /** 获取会议签到详情 **/
    public final static String memberfellowshipsign_view = "/client/app/manage/memberfellowshipsign/view";
    /** 客户端提交加入民主党派申请接口 **/
    public final static String memberapplicationSave = "/client/app/manage/memberapplication/save";
    /** 客户端获取某用户有没有申请过加入民主党派接口 **/
    public final static String memberapplicationEntity = "/client/app/manage/memberapplication/entity";
    /** 客户端获取某用户有没有申请过加入统一战线组织接口 **/
    public final static String initiationmemberEntity = "/client/app/manage/initiationmember/entity";
    /** 客户端申请加入统一战线组织接口STEP1 **/
    public final static String initiationmemberStep1 = "/client/app/manage/initiationmember/step1";
    /** 客户端申请加入统一战线组织接口 STEP2 **/
    public final static String initiationmemberStep2 = "/client/app/manage/initiationmember/step2";
    /** 客户端申请加入统一战线组织接口 STEP3 **/
    public final static String initiationmemberStep3 = "/client/app/manage/initiationmember/step3";

    /*法律援助*/
    /** 公共法律服务列表 **/
    public final static String pcservice_letterlist = "/client/app/view/article/list";

    /** 法律咨询列表 **/
    public final static String pcservice_consultlist = "/client/app/view/letter/list";
    /** 法律咨询详情 **/
    public final static String pcservice_consultdetail = "/client/app/view/letter/entity";
    /** 法律咨询添加 **/
    public final static String pcservice_consultadd = "/client/app/manage/letter/add";
    /*社工志工*/
    /** 客户端转出信息 **/
    public final static String memberpawn_add = "/client/app/manage/memberpawn/add";
    /** 志工列表 **/
    public final static String pcservice_zzlist = "/client/app/view/pubwelorg/list";
    /** 志工申请 **/
    public final static String pcservice_zzsq = "/client/app/manage/pubwelorg/add";
    /** 加入志工组织接口 **/
    public final static String pcservice_sqjrzz = "/client/app/manage/pubwelorgmember/add";
    /** 志工组织成员列表接口 **/
    public final static String pcservice_zzcylist = "/client/app/view/pubwelorgmember/list";
    /** 志工组织成员审核 **/
    public final static String pcservice_orgsh = "/client/app/manage/pubwelorgmember/check";
    /** 社会组织项目列表 **/
    public final static String pcservice_xmlist = "/client/app/view/pubwelproject/list";
    /** 社会组织项目列表详情 **/
    public final static String pcservice_xmdetail = "/client/app/view/pubwelproject/entity";
    /** 社会组织项目添加 */
    public final static String pcservice_xmadd = "/client/app/manage/pubwelproject/add";
    /** 社会组织项目报名 */
    public final static String pcservice_xmapply = "/client/app/manage/pubwelprojectjoin/add";
    /** 社会组织志工缴纳费用状态修改 */
    public final static String pcservice_xmapplyupdata = "/client/app/manage/pubwelprojectjoin/edit";

    /** 社会组织项目申请列表 */
    public final static String pcservice_xmshlist = "/client/app/view/pubwelprojectjoin/list";
    /** 社会组织项目申请审核 */
    public final static String pcservice_xmsh = "/client/app/manage/pubwelprojectjoin/check";
    /** 社会组织项目志工信息 */
    public final static String pcservice_xmbmgrinfo = "/client/app/manage/pubwelprojectjoin/view";

    /** 技能比武比赛列表 */
    public final static String pcservice_jnbslist = "/client/app/view/match/list";
    /** 技能比武 个人参赛申请 */
    public final static String pcservice_jnbsapply = "/client/app/manage/matchsignup/add";
    /** 技能比武 个人参赛信息详情 */
    public final static String pcservice_jnbsbmxx = "/client/app/manage/matchsignup/entity";
    /** 技能比武 个人参赛信息修改 */
    public final static String pcservice_jnbsbmcyedit = "/client/app/manage/matchsignup/edit";
    /** 技能比武 个人参赛信息列表 */
    public final static String pcservice_jnbsxxbmlist = "/client/app/view/matchsignup/list";
    /** 技能比武 删除参赛队员 */
    public final static String pcservice_jnbsbmcydel = "/client/app/manage/matchmember/del";
    /** 技能比武 添加参赛队员 */
    public final static String pcservice_jnbsbmcyadd = "/client/app/manage/matchmember/add";
    /** 技能比武 单位比赛成绩排名 */
    public final static String pcservice_jnbscypm = "/client/app/view/match/ranking";
    /**公益爱心--社区服务列表**/
    public final static String service_temporaryhelp = "/client/app/view/tempdifficulthelp/list";
    /**公益爱心--志工申请**/
    public final static String service_temporaryadd = "/client/app/manage/tempdifficulthelp/add";

    /*邻里守望*/
    /**邻里守望 转出信息列表**/
    public final static String memberpawn_list = "/client/app/view/memberpawn/list";
    /**邻里守望 查找信息列表**/
    public final static String memberpawnbook_list = "/client/app/view/memberpawnbook/list";
    /**邻里守望 转出信息详情**/
    public final static String memberpawn_entity = "/client/app/view/memberpawn/entity";
    /**邻里守望 发布查找信息**/
    public final static String memberpawnbook_add = "/client/app/manage/memberpawnbook/add";
    /**邻里守望 回复帖子**/
    public final static String memberpawnbook_reply = "/client/app/manage/memberpawnbook/reply";
    /**邻里守望 发布求助信息**/
    public final static String memberpawnapp_add = "/client/app/manage/memberpawnapp/add";
    /**邻里守望 求助信息列表**/
    public final static String memberpawnapp_list = "/client/app/view/memberpawnapp/list";

    /*困难帮扶*/
    /**困难帮扶信息列表**/
    public final static String knbf_list = "/client/app/view/difficulthelp/list";
    /**困难帮扶发布 确定提交按钮**/
    public final static String knbf_add = "/client/app/manage/difficulthelp/add";
    /**困难帮扶详情**/
    public final static String knbf_detail = "/client/app/view/difficulthelp/entity";
    /**志愿者申请帮扶**/
    public final static String knbf_zyzhelpapply = "/client/app/manage/volhelpapplication/add";
    /**志愿者申请帮扶信息列表**/
    public final static String knbf_helpxxlist = "/client/app/view/volhelpapplication/recordlist";
    /**志愿者申请帮扶信息点赞**/
    public final static String knbf_zan = "/client/app/view/volhelpapplication/zan";

    /**
     * 统一战线-统一战线注册
     */
    public void getMemberapplicationSave(Context mContext, GhEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // The registration form is serialized before the login check, so the body is built even on
        // calls where the guard below then skips the request.
        StringEntity strEn = buildJsonEntity(mData);
        // The cached user supplies the credentials for the header; when nothing is cached this is
        // null and the request is skipped.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Guard shared by every authenticated method here: the user must exist and its username
        // and password must be non-null, since equals is called on them, and non-empty. When the
        // guard fails nothing is posted and mResponseHandler is never called, so the caller gets
        // no success or failure callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            // Credentials are joined with a single colon and used as is, e.g. username u1 and
            // password p1 give the header value u1:p1.
            String mainAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            // The header is registered before the post so that it goes out with this request.
            addHeaders("Authorization", CommonUtil.nullToString(mainAuthorization));
            // The full address is the fixed prefix plus memberapplicationSave, and the body is
            // sent as JSON with a UTF-8 charset; the parsed reply is handed to mResponseHandler.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberapplicationSave, strEn, "application/json;charset=UTF-8", mResponseHandler);
        };
    }

    /**
     * 客户端获取某用户有没有申请过加入民主党派接口
     */
    public void getMemberapplicationEntity(Context mContext, GsonHttpResponseHandler mResponseHandler) {
        // No caller data is sent here, so the only thing that ties this query to a user is the
        // Authorization header added below.
        StringEntity strEn = buildJsonEntity("");
        // Reads the same cached user as every other authenticated call, so the answer always
        // refers to whoever is currently logged in.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Without a logged-in user with non-empty credentials, the method ends here and the
        // caller's handler stays silent.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            // The colon-joined credentials are built inline here, giving the same value as the
            // named local used in other methods.
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Posts to the path memberapplicationEntity, which answers whether the current user
            // has already applied.
            AHC.post(mContext , "http://www.unionservice.example/tuc" + memberapplicationEntity , strEn , "application/json;charset=UTF-8" , mResponseHandler);
        } ;
    }

    /**
     * 客户端获取某用户有没有申请过加入统一战线组织接口
     */
    public void getInitiationmemberEntity(Context mContext, GsonHttpResponseHandler mResponseHandler) {
        // As in getMemberapplicationEntity, the body carries no caller parameters and the user is
        // identified only by the header.
        StringEntity strEn = buildJsonEntity("");
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The request is dropped silently when no complete login is cached.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Targets initiationmemberEntity; callers can use its reply to decide which of the
            // three application steps to show next.
            AHC.post(mContext , "http://www.unionservice.example/tuc" + initiationmemberEntity , strEn , "application/json;charset=UTF-8" , mResponseHandler);
        } ;
    }

    /**
     * 客户端申请加入统一战线组织 STEP1
     */
    public void getInitiationmemberStep1(Context mContext,Tuc_initiationmember mData,GsonHttpResponseHandler mResponseHandler) {
        // Step one of the three-step application; all three steps send the same
        // Tuc_initiationmember type, so the caller decides which fields each step carries.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Nothing here enforces the order of the steps; each step method checks only the login and
        // posts on its own.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Sent to initiationmemberStep1 with the filled-in Tuc_initiationmember as the JSON
            // body.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + initiationmemberStep1, strEn, "application/json;charset=UTF-8", mResponseHandler);
        };
    }

    /**
     * 客户端申请加入统一战线组织 STEP2
     */
    public void getInitiationmemberStep2(Context mContext,Tuc_initiationmember mData,GsonHttpResponseHandler mResponseHandler) {
        // Step two serializes the same entity type as step one; fields the caller left unset are
        // serialized by buildJsonEntity like any other field.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Same login guard as step one; a logout between steps means this step is not sent and no
        // callback follows.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Sent to initiationmemberStep2.
            AHC.post(mContext , "http://www.unionservice.example/tuc" + initiationmemberStep2 , strEn , "application/json;charset=UTF-8" , mResponseHandler);
        } ;
    }

    /**
     * 客户端申请加入统一战线组织 STEP3
     */
    public void getInitiationmemberStep3(Context mContext,Tuc_initiationmember mData,GsonHttpResponseHandler mResponseHandler) {
        // Last step of the application, built from the same Tuc_initiationmember type.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Credentials are read again at call time, not kept from step one, so a change of user
        // between steps changes the header.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Sent to initiationmemberStep3.
            AHC.post(mContext , "http://www.unionservice.example/tuc" + initiationmemberStep3 , strEn , "application/json;charset=UTF-8" , mResponseHandler);
        } ;
    }

    /**
     * 客户端获取与会委员
     * @param page 页码
     * @param name 查询关键字
     * @param mResponseHandler 接收消息类
     */
    public void getGhList(Context mContext, int page, String name, GsonHttpResponseHandler mResponseHandler) {
        // The page size is fixed at 15 here; e.g. getGhList(ctx, 3, "x") builds PcServiceGhList(3,
        // 15, "x"), and only the page and name vary per call.
        PcServiceGhList mData= new PcServiceGhList(page, 15, name);
        // A null name is passed through into the request object unchanged, and buildJsonEntity
        // serializes whatever that object holds.
        StringEntity strEn = buildJsonEntity(mData);
        // A view path, so no login check or header is needed and the request is always sent.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + ghList, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 客户端获取人大代表与政协委员名称接口
     * @param type 类型
     * @param pid 所属部门
     * @param mResponseHandler 接收消息类
     */
    public void getUnitList(Context mContext, String type, String pid, GsonHttpResponseHandler mResponseHandler) {
        // Both arguments go into the request object in the order type then pid; per the Javadoc
        // pid selects the department.
        PcServiceUnitlist mData= new PcServiceUnitlist(type, pid);
        StringEntity strEn = buildJsonEntity(mData);
        // Always sent, with no login check, to the unitList path.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + unitList, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }


    /**
     * 客户端-当前用户动态花名册列表接口
     * @param page 页码
     */
    public void getRosterList(Context mContext, int page, GsonHttpResponseHandler mResponseHandler) {
        // Uses the generic CommonList request with the same fixed page size of 15 as getGhList,
        // e.g. page 2 becomes CommonList(2, 15).
        CommonList mData= new CommonList(page, 15);
        // Built before the guard, like every authenticated method here.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The roster belongs to the current user, so the list is fetched only with a complete
        // cached login; otherwise no request and no callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            // The Authorization value is username, colon, password, as in every authenticated
            // method in this class.
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts the paging request to rosterList.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + rosterList, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端-维护动态花名册接口
     */
    public void getRosterEdit(Context mContext, HyhmcEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // The HyhmcEntity is serialized whole; which roster entry it changes depends on the fields
        // the caller set.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Editing needs a logged-in user; without one the edit is silently not sent.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Posts to rosterEdit.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + rosterEdit, strEn, "application/json;charset=UTF-8", mResponseHandler);
        };
    }

    /**
     * 客户端-删除动态花名册接口
     */
    public void getRosterDel(Context mContext,GhDelCyEvent mData,GsonHttpResponseHandler mResponseHandler) {
        // The delete request is built from a GhDelCyEvent object, so the same object that carries
        // the delete through the app is serialized as the JSON body.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Deletion is skipped without a complete cached login, and the handler then receives
        // nothing.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            addHeaders("Authorization",CommonUtil.nullToString(mUserInfo.getUsername()+":"+mUserInfo.getPassword()));
            // Posts to rosterDel.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + rosterDel, strEn, "application/json;charset=UTF-8", mResponseHandler);
        };
    }

    /*统一战线*/

    /**
     * 客户端新增会议
     */
    public void getMemberfellowship_add(Context mContext,Tuc_memberfellowship mData,GsonHttpResponseHandler mResponseHandler) {
        // The new meeting is sent as the serialized Tuc_memberfellowship.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Creating a meeting requires the login guard; on failure no request goes out.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberfellowship_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowship_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端修改会议
     */
    public void getMemberfellowship_edit(Context mContext,MemberfellowshipsignShareCommand mData,GsonHttpResponseHandler mResponseHandler) {
        // Editing a meeting sends a MemberfellowshipsignShareCommand rather than
        // Tuc_memberfellowship, so only the fields that command type holds reach the edit path.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The edit is skipped silently without a complete login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberfellowship_edit.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowship_edit, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端审核会议签到
     */
    public void getMemberfellowshipsign_echeck(Context mContext,MemberfellowshipsignCheckCommandEvent mData,GsonHttpResponseHandler mResponseHandler) {
        // The review decision is carried by a MemberfellowshipsignCheckCommandEvent, which is
        // serialized directly as the body.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Reviewing check-ins needs the login guard; with no login, no request and no callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberfellowshipsign_echeck.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowshipsign_echeck, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端新增签到
     */
    public void getMemberfellowshipsign_add(Context mContext,MemberfellowshipsignCommand mData,GsonHttpResponseHandler mResponseHandler) {
        // A new check-in is serialized from MemberfellowshipsignCommand.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Check-in is tied to the cached user through the header, so it is sent only with a
        // complete login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberfellowshipsign_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowshipsign_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端会议列表
     */
    public void getMemberfellowship_list(Context mContext,ServiceBookfList mData,GsonHttpResponseHandler mResponseHandler) {
        // Lists meetings with the shared ServiceBookfList request type, the same type the
        // neighbourhood list calls use.
        StringEntity strEn = buildJsonEntity(mData);
        // A view path: sent without a login check, so the list also loads for users who are not
        // logged in.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowship_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 客户端会议签到列表
     */
    public void getMemberfellowshipsign_list(Context mContext,ServiceMemberfellowshipsignList mData,GsonHttpResponseHandler mResponseHandler) {
        // The check-in list request type holds the paging or filter fields the caller sets.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to memberfellowshipsign_list without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowshipsign_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 获取会议详情
     */
    public void getMemberfellowship_entity(Context mContext,ZgFellowshipDetail mData,GsonHttpResponseHandler mResponseHandler) {
        // The meeting detail is requested with a ZgFellowshipDetail object; whichever identifier
        // the caller set in it selects the meeting.
        StringEntity strEn = buildJsonEntity(mData);
        // Detail is a view path and is always sent.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowship_entity, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 获取会议签到详情
     */
    public void getMemberfellowshipsign_view(Context mContext,ZgFellowshipEnrollCommand mData,GsonHttpResponseHandler mResponseHandler) {
        // Unlike the meeting detail above, the check-in detail uses a manage path and therefore
        // needs a login.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Without a complete cached login the check-in detail is never requested.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberfellowshipsign_view.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberfellowshipsign_view, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }


    /*法律援助*/

    /**
     * 转出信息详情
     */
    public void getMemberpawn_entity(Context mContext,MemberpawnDetail mData,GsonHttpResponseHandler mResponseHandler) {
        // Posts the MemberpawnDetail request to memberpawn_entity; it sits among the legal aid
        // calls but uses a neighbourhood path.
        StringEntity strEn = buildJsonEntity(mData);
        // A view path, so it is sent without checking for a login.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawn_entity, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 法律咨询发表接口
     */
    public void getPcservice_consultAdd(Context mContext, Cms_letter mData, GsonHttpResponseHandler mResponseHandler) {
        // The consultation text and fields travel as the serialized Cms_letter.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Submitting a consultation needs a complete login; otherwise the submission is not sent
        // and the caller is not told.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_consultadd.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_consultadd, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 法律咨询列表接口
     * @param Service_consultlistBean 请求参数
     * @param mResponseHandler 接收消息类
     */
    public void getService_consultlist(Context mContext, PcServiceConsultList Service_consultlistBean,  GsonHttpResponseHandler mResponseHandler){
        // The list call and the detail call below share the PcServiceConsultList request type;
        // only the path differs, so the fields the caller sets decide between paging and one
        // entry.
        StringEntity strEn = buildJsonEntity(Service_consultlistBean);
        // Always sent to pcservice_consultlist with no header.
        AHC.post(mContext ,  "http://www.unionservice.example/tuc" + pcservice_consultlist , strEn , "application/json;charset=UTF-8" , mResponseHandler);}

    /**
     * 法律咨询详情接口
     * @param Service_consultlistBean 请求参数
     * @param mResponseHandler 接收消息类
     */
    public void getService_consultdetail(Context mContext, PcServiceConsultList Service_consultlistBean,  GsonHttpResponseHandler mResponseHandler){
        // Reuses the list request type for the detail; the caller must fill in whichever field
        // identifies the consultation.
        StringEntity strEn = buildJsonEntity(Service_consultlistBean);
        // Sent to pcservice_consultdetail; no login check.
        AHC.post(mContext ,  "http://www.unionservice.example/tuc" + pcservice_consultdetail , strEn , "application/json;charset=UTF-8" , mResponseHandler);}

    /**
     * 公共法律服务接口
     * @param Service_letterlistBean 请求参数
     * @param mResponseHandler 接收消息类
     */
    public void getService_letterlist(Context mContext, PcServiceLetterList Service_letterlistBean,  GsonHttpResponseHandler mResponseHandler){
        // Public legal service articles are listed through pcservice_letterlist, which is the
        // general article list path.
        StringEntity strEn = buildJsonEntity(Service_letterlistBean);
        // Sent without a login check.
        AHC.post(mContext ,  "http://www.unionservice.example/tuc" + pcservice_letterlist , strEn , "application/json;charset=UTF-8" , mResponseHandler);
    }

    /**
     * 社会组织项目-项目列表
     */
    public void getPcservice_xmlist(Context mContext,PcServiceXmList mData,GsonHttpResponseHandler mResponseHandler) {
        // The project list and the organization list further down both take PcServiceXmList; only
        // the target path differs.
        StringEntity strEn = buildJsonEntity(mData);
        // Posts to pcservice_xmlist without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmlist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 社会组织项目-项目列表详情
     */
    public void getPcservice_xmdetail(Context mContext,PcServiceXmListDetail mData,GsonHttpResponseHandler mResponseHandler) {
        // Detail request for one project, built from PcServiceXmListDetail.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to pcservice_xmdetail with no login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmdetail, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 社会组织项目-项目添加
     */
    public void getPcservice_xmadd(Context mContext, Tuc_pubwelproject mData, GsonHttpResponseHandler mResponseHandler) {
        // A new project is sent as the serialized Tuc_pubwelproject.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Only a logged-in user with non-empty credentials can add a project; otherwise no request
        // and no callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_xmadd.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmadd, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 社会组织项目-项目志工报名接口
     */
    public void getPcservice_xmapply(Context mContext, Tuc_pubwelprojectjoin mData, GsonHttpResponseHandler mResponseHandler) {
        // Signing up and the fee update below both send Tuc_pubwelprojectjoin; the path alone
        // tells the server which action is meant.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Sign-up is tied to the current user through the header and is skipped without a complete
        // login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_xmapply.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmapply, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 社会组织项目-项目志工参与修改费用
     */
    public void getPcservice_xmapplyupdata(Context mContext, Tuc_pubwelprojectjoin mData, GsonHttpResponseHandler mResponseHandler) {
        // Per its comment, this call changes the fee status of an existing sign-up with the same
        // entity type as the sign-up itself.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Same login guard; when it fails, the fee change is not sent.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_xmapplyupdata, the join edit path.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmapplyupdata, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 社会组织项目志工申请列表接口
     */
    public void getPcservice_xmshlist(Context mContext,PcServiceXmShList mData,GsonHttpResponseHandler mResponseHandler) {
        // PcServiceXmShList serves three calls here: this list, the review and the volunteer info,
        // each selected only by its path.
        StringEntity strEn = buildJsonEntity(mData);
        // The application list is a view path and is always sent.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmshlist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 社会组织项目志工申请审核接口
     */
    public void getPcservice_xmsh(Context mContext,PcServiceXmShList mData,GsonHttpResponseHandler mResponseHandler) {
        // The review decision uses the same request type as the list above, so the caller must set
        // the fields the review path expects.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Reviewing requires the login guard; with no login the decision is silently dropped.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_xmsh.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmsh, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 社会组织项目志工信息接口
     */
    public void getService_xmbmgrinfo(Context mContext,PcServiceXmShList mData,GsonHttpResponseHandler mResponseHandler) {
        // Volunteer info uses a manage path, so unlike the application list it needs a login
        // despite sharing its request type.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Skipped without a complete cached login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_xmbmgrinfo.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_xmbmgrinfo, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 志工组织列表接口
     */
    public void getPcservice_zzlist(Context mContext,PcServiceXmList mData,GsonHttpResponseHandler mResponseHandler) {
        // Organization list built from the same PcServiceXmList type as the project list.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to pcservice_zzlist without a login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_zzlist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 志工组织申请接口
     */
    public void getPcservice_zzsq(Context mContext,Tuc_pubwelorg mData,GsonHttpResponseHandler mResponseHandler) {
        // Applying to found an organization sends the serialized Tuc_pubwelorg.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The application is sent only with a complete login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_zzsq.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_zzsq, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 客户端申请加入志工组织
     */
    public void getPcservice_sqjrzz(Context mContext,Tuc_pubwelorgmember mData,GsonHttpResponseHandler mResponseHandler) {
        // Joining an existing organization sends a Tuc_pubwelorgmember, separate from the founding
        // request above.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Joining needs the login guard; otherwise nothing is posted.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_sqjrzz.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_sqjrzz, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 志工组织成员列表接口
     */
    public void getPcservice_zzcylist(Context mContext,PcServiceZzcyList mData,GsonHttpResponseHandler mResponseHandler) {
        // The member list and the member review below share PcServiceZzcyList.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to pcservice_zzcylist without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_zzcylist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 志工组织成员审核接口
     */
    public void getPcservice_orgsh(Context mContext,PcServiceZzcyList mData,GsonHttpResponseHandler mResponseHandler) {
        // The member review reuses the list request type; the server tells it apart from the list
        // only by the path.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Reviewing members needs a complete login; on failure the handler is never called.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_orgsh.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_orgsh, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武比赛列表
     */
    public void getService_jnbslist(Context mContext,PcServiceJnbsList mData,GsonHttpResponseHandler mResponseHandler) {
        // PcServiceJnbsList is used here for the match list and below for sign-up detail and
        // member removal.
        StringEntity strEn = buildJsonEntity(mData);
        // The match list is always sent, without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbslist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 技能比武比赛参加申请信息接口
     */
    public void getService_jnbsxxapply(Context mContext, Tuc_matchsignup mData, GsonHttpResponseHandler mResponseHandler) {
        // A personal sign-up for a match is sent as Tuc_matchsignup, the same type the edit call
        // further down uses.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Sign-up requires the login guard; with no login nothing is sent.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_jnbsapply.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsapply, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武参赛报名信息详情
     */
    public void getService_jnbsbmxxdetail(Context mContext,PcServiceJnbsList mData,GsonHttpResponseHandler mResponseHandler) {
        // The sign-up detail is requested with the match list request type, so the caller sets
        // whichever field selects the sign-up.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Detail sits under a manage path and is only fetched with a complete login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_jnbsbmxx.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsbmxx, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武个人赛报名信息列表
     */
    public void getService_jnbsssxxlist(Context mContext,PcServiceJnbsSignupList mData,GsonHttpResponseHandler mResponseHandler) {
        // The sign-up list and the ranking call share PcServiceJnbsSignupList.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to pcservice_jnbsxxbmlist without a login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsxxbmlist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 技能比武添加参赛队员
     */
    public void getService_jnbsbmcyadd(Context mContext,Tuc_matchmember mData,GsonHttpResponseHandler mResponseHandler) {
        // Adds a team member from a Tuc_matchmember object.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Adding members requires a complete login; otherwise the add is silently dropped.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_jnbsbmcyadd.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsbmcyadd, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武个人赛删除队员
     */
    public void getService_jnbscydel(Context mContext,PcServiceJnbsList mData,GsonHttpResponseHandler mResponseHandler) {
        // Removal reuses PcServiceJnbsList rather than Tuc_matchmember, so the identifier of the
        // member to remove must be carried in that list type.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Without a complete login no delete is sent and no callback follows.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_jnbsbmcydel.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsbmcydel, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武 队员修改
     */
    public void getService_jnbscyedit(Context mContext,Tuc_matchsignup mData,GsonHttpResponseHandler mResponseHandler) {
        // Editing sends the whole Tuc_matchsignup, the same type used when first signing up.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The edit is sent only with the login guard satisfied.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to pcservice_jnbsbmcyedit.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbsbmcyedit, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 技能比武比赛成绩排名
     */
    public void getService_jnbspm(Context mContext,PcServiceJnbsSignupList mData,GsonHttpResponseHandler mResponseHandler) {
        // Ranking reuses the sign-up list request type.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to pcservice_jnbscypm without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + pcservice_jnbscypm, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 社区服务列表
     */
    public void getService_temporaryhelp(Context mContext,ServiceTemporaryList mData,GsonHttpResponseHandler mResponseHandler) {
        // The community service list is built from ServiceTemporaryList.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to service_temporaryhelp with no login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + service_temporaryhelp, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 社区服务 志工申请
     */
    public void getService_temporaryadd(Context mContext, Tuc_tempdifficulthelp mData, GsonHttpResponseHandler mResponseHandler) {
        // The volunteer application here is a serialized Tuc_tempdifficulthelp.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Requires a complete cached login; otherwise the application is not sent.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to service_temporaryadd.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + service_temporaryadd, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    //邻里守望

    /**
     * 邻里守望 转出信息列表
     */
    public void getMemberpawn_list(Context mContext,ServiceBookfList mData,GsonHttpResponseHandler mResponseHandler) {
        // The three neighbourhood list calls all take ServiceBookfList and differ only in path.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to memberpawn_list without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawn_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 邻里守望 查找信息列表
     */
    public void getMemberpawnbook_list(Context mContext,ServiceBookfList mData,GsonHttpResponseHandler mResponseHandler) {
        // Same request type as the transfer list, sent to memberpawnbook_list.
        StringEntity strEn = buildJsonEntity(mData);
        // Always sent; no login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawnbook_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 邻里守望 发表查找信息接口
     */
    public void getMemberpawnbook_add(Context mContext, MemberpawnbookAddEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // Publishing a search post sends MemberpawnbookAddEntity.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Posting needs a complete login; with none, no request and no callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberpawnbook_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawnbook_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 邻里守望 回复帖子接口
     */
    public void getMemberpawnbook_reply(Context mContext, MemberpawnbookaddreplyEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // A reply is serialized from MemberpawnbookaddreplyEntity; the thread it answers is
        // whatever the caller set in that object.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Replies are sent only with the login guard satisfied.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberpawnbook_reply.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawnbook_reply, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 邻里守望 发表求助信息接口
     */
    public void getMemberpawnapp_add(Context mContext, MemberPawnAddEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // A help request is sent as MemberPawnAddEntity.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Skipped silently without a complete login.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberpawnapp_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawnapp_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 邻里守望 求助信息列表接口
     */
    public void getMemberpawnapp_list(Context mContext,ServiceBookfList mData,GsonHttpResponseHandler mResponseHandler) {
        // Third list on the shared ServiceBookfList type.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to memberpawnapp_list without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawnapp_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 客户端转出信息
     */
    public void getMemberpawn_add(Context mContext,Tuc_memberpawn mData,GsonHttpResponseHandler mResponseHandler) {
        // The transfer offer is a serialized Tuc_memberpawn; its detail is fetched later through
        // getMemberpawn_entity.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Publishing needs a complete login; otherwise nothing is posted.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to memberpawn_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + memberpawn_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }


    //困难帮扶

    /**
     * 困难帮扶
     */
    public void getKnbf_list(Context mContext,ServiceKnbfList mData,GsonHttpResponseHandler mResponseHandler) {
        // ServiceKnbfList is shared by this list, the volunteer record list and the like call.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to knbf_list with no login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_list, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 困难帮扶-确定提交
     */
    public void getKnbf_add(Context mContext, DifHelpEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // Submitting a case and fetching its detail both use DifHelpEntity; only this one is
        // guarded.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Submission needs a complete cached login; otherwise no request and no callback.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to knbf_add.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_add, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 困难帮扶-详情页
     */
    public void getKnbf_detail(Context mContext, DifHelpEntity mData, GsonHttpResponseHandler mResponseHandler) {
        // The detail reuses the submission entity, so the caller sets in DifHelpEntity whichever
        // field identifies the case.
        StringEntity strEn = buildJsonEntity(mData);
        // A view path, always sent without a header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_detail, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 志愿者申请帮扶接口
     */
    public void getKnbf_zyzhelpapply(Context mContext, Tuc_volhelpapplication mData, GsonHttpResponseHandler mResponseHandler) {
        // A volunteer's offer of help is sent as Tuc_volhelpapplication.
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Applying to help requires the login guard; with no login the offer is dropped without
        // notice.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
            String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
            addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
            // Posts to knbf_zyzhelpapply.
            AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_zyzhelpapply, strEn, "application/json;charset=UTF-8", mResponseHandler);
        }
    }

    /**
     * 志愿者申请帮扶信息列表接口
     */
    public void getKnbf_helpxxlist(Context mContext,ServiceKnbfList mData,GsonHttpResponseHandler mResponseHandler) {
        // Volunteer help records are listed with the same ServiceKnbfList as the case list.
        StringEntity strEn = buildJsonEntity(mData);
        // Sent to knbf_helpxxlist without a login check.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_helpxxlist, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

    /**
     * 志愿者申请帮扶信息点赞
     */
    public void getService_zan(Context mContext,ServiceKnbfList mData,GsonHttpResponseHandler mResponseHandler) {
        // The like is sent with the list request type ServiceKnbfList, so the record being liked
        // must be identified by a field the caller sets there.
        StringEntity strEn = buildJsonEntity(mData);
        // The path is under /client/app/view, so like every view call here it goes out with no
        // login check and no Authorization header.
        AHC.post(mContext, "http://www.unionservice.example/tuc" + knbf_zan, strEn, "application/json;charset=UTF-8", mResponseHandler);
    }

}
