/*
 * A read-only entry that only reflective parsing such as Gson's can fill, since it has no setters.
 * A list of these for one dictCode is what a DictionaryCommand carrying that code asks for.
 */
package com.galravio.gysgh.dictionaries;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * One entry of a dictionary (sex, nation, political status...): the dictionary's code and name,
 * the value stored on a record and the label shown for it.
 */
public class Dictionary extends BaseEntity {
    private String dictCode;
    private String dictName;
    private String dictValue;
    private String valueRemark;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getValueRemark() {
        return valueRemark;
    }
}
