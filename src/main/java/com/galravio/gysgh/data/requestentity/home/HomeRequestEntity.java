/*
 * Carries maxResult and type, both as strings, set once by the constructor. No accessors read them
 * back.
 */
package com.galravio.gysgh.data.requestentity.home;

public class HomeRequestEntity {
    private String maxResult;
    private String type;
    public HomeRequestEntity(String maxResult,String type){
        this.maxResult=maxResult;
        this.type=type;
    }
}
