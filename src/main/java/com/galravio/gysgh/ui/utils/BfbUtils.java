/*
 * Formats fz divided by fm as a percentage with two decimals and a trailing percent sign.
 */
package com.galravio.gysgh.ui.utils;

import java.text.DecimalFormat;

/**
 * 百分比计算Utils
 */
public class BfbUtils {
    public static String BfbString(String fz,String fm) {
        String mWC = null;
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        Float ycjes = Float.parseFloat(CommonUtil.nullToString(fz));
        Float jcbls = Float.parseFloat(CommonUtil.nullToString(fm));
        // A denominator that formats to "0.00", such as "0.001", returns "0.00%" without dividing.
        // Otherwise "1" over "4" gives 1/4*100 = 25, shown as "25.00%".
        if (!df.format(jcbls).equals("0.00")) {
            Float mWcbl = ycjes / jcbls * 100;
            mWC = df.format(mWcbl) + "%";
        } else {
            mWC = "0.00%";
        }
        return mWC;
    }
}
