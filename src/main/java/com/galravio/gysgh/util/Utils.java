/*
 * Starts activities with an optional Bundle of extras and the fade_entry/hold transition, and
 * converts dp and sp values to pixels from the display metrics. pushLeftIn, pushRightIn, pushTopIn
 * and pushDownIn run the same steps with the same animation pair. pushLeft_In is the variant that
 * waits for a result.
 */
package com.galravio.gysgh.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.galravio.gysgh.R;

public class Utils {
    public static void pushLeftIn(Activity context, Class<?> target, Bundle bundle) {
        Intent mIntent = new Intent(context, target);
        // A null bundle just starts the target with no extras.
        if (bundle != null)
            mIntent.putExtras(bundle);
        context.startActivity(mIntent);
        // overridePendingTransition must follow startActivity to apply to this transition.
        context.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    public static void pushRightIn(Activity context, Class<?> target, Bundle bundle) {
        Intent mIntent = new Intent(context, target);
        if (bundle != null)
            mIntent.putExtras(bundle);
        context.startActivity(mIntent);
        context.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    public static void pushTopIn(Activity context, Class<?> target, Bundle bundle) {
        Intent mIntent = new Intent(context, target);
        if (bundle != null)
            mIntent.putExtras(bundle);
        context.startActivity(mIntent);
        context.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    public static void pushDownIn(Activity context, Class<?> target, Bundle bundle) {
        Intent mIntent = new Intent(context, target);
        if (bundle != null)
            mIntent.putExtras(bundle);
        context.startActivity(mIntent);
        context.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    public static void pushLeft_In(Activity context, Class<?> target, Bundle bundle,
                                   int result) {
        Intent mIntent = new Intent(context, target);
        if (bundle != null)
            mIntent.putExtras(bundle);
        // result is the request code handed back to the caller's onActivityResult.
        context.startActivityForResult(mIntent, result);
        context.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // With density 3, 10 dp gives 30.5, so a caller that truncates to int gets the rounded 30.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp){
        final float scale = resources.getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, and no 0.5 is added: 14 sp at 2.0 gives
        // 28.0.
        return sp * scale;
    }

}
