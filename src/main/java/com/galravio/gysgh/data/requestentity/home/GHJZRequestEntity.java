/*
 * Holds an int type and a String pid, fixed by the constructor, with no accessors.
 */
package com.galravio.gysgh.data.requestentity.home;

public class GHJZRequestEntity {
    private int type;
    private String pid;
    public GHJZRequestEntity(int type,String pid){
        this.type=type;
        this.pid=pid;
    }
}
