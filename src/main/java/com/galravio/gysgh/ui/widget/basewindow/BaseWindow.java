package com.galravio.gysgh.ui.widget.basewindow;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Owns one PopupWindow. Subclasses must call an initPopupWindow overload first; until then the
 * show methods do nothing.
 */
@TargetApi(19)
public class BaseWindow {

    protected PopupWindow mPopupWindow;

    /**
     * 初始化PopupWindow，默认宽和高自适应，
     * {@link #mPopupWindow}不同参数的构造方法参考：
     * {@link PopupWindow#PopupWindow(Context context)}、 {@link PopupWindow#PopupWindow(int width, int height)}、
     * {@link PopupWindow#PopupWindow(Context context, AttributeSet attrs)}、{@link PopupWindow#PopupWindow(Context context, AttributeSet attrs, int defStyleAttr)}、
     * {@link PopupWindow#PopupWindow(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes)}
     *
     * @param view 可在PopupWindow使用的View，例如TextView、ImageView等
     */
    protected void initPopupWindow(View view) {
        // Width and height follow the measured size of the content view.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal relies on a background being set. An empty BitmapDrawable
        // supplies one without drawing anything.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置点击区域之外PopupWindow自动隐藏
        mPopupWindow.setOutsideTouchable(true);

        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
    }


    /**
     * 初始化PopupWindow，这里设置PopupWindow的宽和高
     * {@link #mPopupWindow}不同参数的构造方法参考：
     * {@link PopupWindow#PopupWindow(Context context)}、 {@link PopupWindow#PopupWindow(int width, int height)}、
     * {@link PopupWindow#PopupWindow(Context context, AttributeSet attrs)}、{@link PopupWindow#PopupWindow(Context context, AttributeSet attrs, int defStyleAttr)}、
     * {@link PopupWindow#PopupWindow(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes)}
     *
     * @param view         可在PopupWindow使用的View，例如TextView、ImageView等
     * @param w            PopupWindow的宽
     * @param h            PopupWindow的高
     */
    protected void initPopupWindow(View view, int w, int h){
        mPopupWindow = new PopupWindow(view, w, h);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置点击区域之外PopupWindow自动隐藏
        mPopupWindow.setOutsideTouchable(true);

        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
    }

    /**
     * 在指定位置显示PopupWindow
     *
     * @param parent  显示的锚点View
     * @param gravity PopupWindow显示的方向，左、右、顶部或底部
     * @param x       x坐标
     * @param y       y坐标
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Calls made before initPopupWindow are ignored instead of throwing.
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 在指定的View下面显示
     *
     * @param parent  参照物View
     * @param xOff    此x坐标是基于anchor的左边界，如果anchor的padding设置的不为零每那么起始位置就是anchor左边界+padding的x
     * @param yOff    此y坐标是基于anchor的底边界+偏移量，如果anchor的padding设置的不为零那么底边界为anchor底边界+padding的y
     */
    public void showAsDropDown(View parent, int xOff, int yOff) {
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.showAsDropDown(parent, xOff, yOff);
    }

    /**
     * 在指定的View下面显示
     *
     * @param parent 参照物View
     */
    public void showAsDropDown(View parent) {
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.showAsDropDown(parent);
    }

    /**
     * 在指定的View中间显示
     *
     * @param parent 参照物View
     */
    public void showAsLocation(View parent) {
        if (mPopupWindow == null) {
            return;
        }
        // The popup is centred in the window that holds parent, so parent's own position does not
        // matter.
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭PopupWindow
     */
    public void close() {
        // Does nothing if the popup was never created or is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 判断PopupWindow是否正在显示
     *
     * @return 显示返回true，否则返回false。
     */
    public boolean isPopupWindow(){
        return mPopupWindow != null ? mPopupWindow.isShowing() : false;
    }

    /**
     * 当PopupWindow消失时回调
     *
     * @param listener
     */
    public void registerDismissListener(PopupWindow.OnDismissListener listener) {
        // Unlike the show methods, this and the setters below have no null check, so
        // initPopupWindow must have run first.
        mPopupWindow.setOnDismissListener(listener);
    }

    /**
     * 设置PopupWindow展示时所使用的动画样式
     *
     * @param aniStyle 动画样式
     */
    public void setAnimationStyle(int aniStyle) {
        mPopupWindow.setAnimationStyle(aniStyle);
    }

    /**
     * 设置背景
     */
    public void setBackgroudDrawble(Drawable bagDrawable) {
        mPopupWindow.setBackgroundDrawable(bagDrawable);
        // update() applies the new background to a popup that is already showing.
        mPopupWindow.update();
    }

}
