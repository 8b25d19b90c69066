/*
 * Holds an id and an idnumber string pair, both fixed by the constructor, with no accessors.
 */
package com.galravio.gysgh.data.requestentity.home;

public class ldjsdetailEntity {
    private String id;
    private String idnumber;
    public ldjsdetailEntity(String id,String idnumber){
        this.id=id;
        this.idnumber=idnumber;
    }
}
