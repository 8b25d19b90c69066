/*
 * Holds an int orgid and a String marks, fixed by the constructor, with no accessors.
 */
package com.galravio.gysgh.data.requestentity.home;

public class GHJZListEntity {
    private int orgid;
    private String marks;
    public GHJZListEntity(int orgid,String marks){
        this.orgid=orgid;
        this.marks=marks;
    }
}
