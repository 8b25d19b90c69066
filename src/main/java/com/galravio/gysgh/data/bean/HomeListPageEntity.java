/*
 * Carries one home-page list response: several fixed-type lists for named sections plus a generic
 * list of T, and an errdesc text; T affects only list, so the other sections keep their own
 * element types whatever T is.
 */
package com.galravio.gysgh.data.bean;

import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;

import java.util.List;

public class HomeListPageEntity<T> {
    private String errdesc;
    /**
     * knbf, jqzx and ljswn all hold DifHelpEntity items, so the same item type serves three
     * separate sections.
     */
    private List<DifHelpEntity> knbf; //困难帮扶
    private List<DifHelpEntity> jqzx;
    private List<DifHelpEntity> ljswn;
    private List<Tuc_pubwelproject> gyfw;//公益服务
    private List<Tuc_match> match;
    private List<T> list;

    public String getErrdesc() {
        return errdesc;
    }

    public void setErrdesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public List<DifHelpEntity> getKnbf() {
        return knbf;
    }

    public void setKnbf(List<DifHelpEntity> knbf) {
        this.knbf = knbf;
    }

    public List<DifHelpEntity> getJqzx() {
        return jqzx;
    }

    public void setJqzx(List<DifHelpEntity> jqzx) {
        this.jqzx = jqzx;
    }

    public List<DifHelpEntity> getLjswn() {
        return ljswn;
    }

    public void setLjswn(List<DifHelpEntity> ljswn) {
        this.ljswn = ljswn;
    }

    public List<Tuc_pubwelproject> getGyfw() {
        return gyfw;
    }

    public void setGyfw(List<Tuc_pubwelproject> gyfw) {
        this.gyfw = gyfw;
    }

    public List<Tuc_match> getMatch() {
        return match;
    }

    public void setMatch(List<Tuc_match> match) {
        this.match = match;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Concatenates every field; each list prints through its own toString, which calls
        // toString on every element, and a field that was never set prints as null, e.g.
        // "knbf=null".
        return "HomeListPageEntity{" +
                "errdesc='" + errdesc + '\'' +
                ", knbf=" + knbf +
                ", jqzx=" + jqzx +
                ", ljswn=" + ljswn +
                ", gyfw=" + gyfw +
                ", match=" + match +
                ", list=" + list +
                '}';
    }
}
