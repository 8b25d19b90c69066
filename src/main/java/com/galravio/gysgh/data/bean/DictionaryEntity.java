/*
 * Groups several dictionary code lists, one per category, all sharing the element type T, so one
 * entity can only hold items of a single type across every category; each getter and setter reads
 * or replaces the list field of the same upper-case name.
 */
package com.galravio.gysgh.data.bean;

import java.util.List;

/**
 * 字典对象
 */
public class DictionaryEntity<T>  {

    /**
     * Unset lists stay null, not empty, so callers must check before iterating; getters return the
     * stored list itself rather than a copy, and the accessors are declared in a different order
     * from the fields but each pairs with its same-named field.
     */
    private List<T> CHECKSTATUS;

    private List<T> MARITAL;
    private List<T> SEX;
    private List<T> MZ;
    private List<T> ZZMM;
    private List<T> HELPTYPE;
    private List<T> ACCOUNTTYPE;
    private List<T> JKZT;
    private List<T> YESORNO;
    private List<T> WORKSTATUS;

    public List<T> getCHECKSTATUS() {
        return CHECKSTATUS;
    }

    public void setCHECKSTATUS(List<T> CHECKSTATUS) {
        this.CHECKSTATUS = CHECKSTATUS;
    }

    public List<T> getMZ() {
        return MZ;
    }

    public void setMZ(List<T> MZ) {
        this.MZ = MZ;
    }

    public List<T> getSEX() {
        return SEX;
    }

    public void setSEX(List<T> SEX) {
        this.SEX = SEX;
    }

    public List<T> getZZMM() {
        return ZZMM;
    }

    public void setZZMM(List<T> ZZMM) {
        this.ZZMM = ZZMM;
    }

    public List<T> getJKZT() {
        return JKZT;
    }

    public void setJKZT(List<T> JKZT) {
        this.JKZT = JKZT;
    }

    public List<T> getMARITAL() {
        return MARITAL;
    }

    public void setMARITAL(List<T> MARITAL) {
        this.MARITAL = MARITAL;
    }

    public List<T> getACCOUNTTYPE() {
        return ACCOUNTTYPE;
    }

    public void setACCOUNTTYPE(List<T> ACCOUNTTYPE) {
        this.ACCOUNTTYPE = ACCOUNTTYPE;
    }

    public List<T> getWORKSTATUS() {
        return WORKSTATUS;
    }

    public void setWORKSTATUS(List<T> WORKSTATUS) {
        this.WORKSTATUS = WORKSTATUS;
    }

    public List<T> getYESORNO() {
        return YESORNO;
    }

    public void setYESORNO(List<T> YESORNO) {
        this.YESORNO = YESORNO;
    }

    public List<T> getHELPTYPE() {
        return HELPTYPE;
    }

    public void setHELPTYPE(List<T> HELPTYPE) {
        this.HELPTYPE = HELPTYPE;
    }
}
