/*
 * Carries a type and a pid, with no paging fields.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceUnitlist {
    private String type;
    private String pid;

    public PcServiceUnitlist(String type, String pid) {
        this.type = type;
        this.pid = pid;
    }
}
