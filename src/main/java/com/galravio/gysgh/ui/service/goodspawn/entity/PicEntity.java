/*
 * Holds a single file name, which GoodsPawnListDetailAdapter appends to CommonApi.Pic_BaseUrl.
 */
package com.galravio.gysgh.ui.service.goodspawn.entity;

/**
 * 详情页图片列表的一项：上传图片的文件名
 */
public class PicEntity {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
