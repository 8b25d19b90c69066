/*
 * Holds one menu cell: a drawable resource id and its label.
 */
package com.galravio.gysgh.ui.home.vpTop.bean;

public class ItemBean {

    public int icon;
    public String title;
}
