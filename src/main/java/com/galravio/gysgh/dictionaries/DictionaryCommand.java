/*
 * A write-only body with one field; the dictCode sent here is the one each returned Dictionary
 * entry carries.
 */
package com.galravio.gysgh.dictionaries;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the dictionary call: the dictionary code asked for.
 */
public class DictionaryCommand extends BaseEntity {
    private String dictCode;

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
