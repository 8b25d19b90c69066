/*
 * Only errdesc can be read back, while id, intro and orgname can only be set, so the screen fills
 * them before sending and reads errdesc from the reply.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.edit.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of an edited public welfare organisation; errdesc is set on failure.
 */
public class MineOrgnizationApplyEntityEdit extends BaseEntity {
    private String errdesc;
    private String id;
    private String intro;
    private String orgname;

    public String getErrdesc() {
        return errdesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }
}
