/*
 * Write-only holder: it has setters and no getters, so nothing here reads its fields back. The add
 * screen fills it from trimmed input only after keyword and text pass the non-empty check, while
 * adrress may be empty.
 */
package com.galravio.gysgh.ui.mine.workjournal.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a new work journal entry: keyword, where it was written and its text.
 */
public class MineWorkJournalAddCommand extends BaseEntity {
    private String title;
    private String adrress;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdrress(String adrress) {
        this.adrress = adrress;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
