/*
 * Stand-in for the picture selector library's FunctionConfig (com.luck.picture.lib.model), which
 * no registry serves: the settings a screen gives the picker before opening it. The picker here
 * lists the pictures folder and uses the number of pictures, single or multiple choice and the
 * pictures already chosen. It has no camera, video, crop, compression or themes: those setters
 * take their value and change nothing.
 */
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {

    /** Choose several pictures, up to the maximum number. */
    public static final int MODE_MULTIPLE = 1;
    /** Choose one picture: a tap on it hands it back. */
    public static final int MODE_SINGLE = 2;
    /** Pictures only. */
    public static final int TYPE_IMAGE = 1;

    private int maxSelectNum = 9;
    private int selectMode = MODE_MULTIPLE;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
    }

    public void setType(int type) {
    }

    public void setCopyMode(int copyMode) {
    }

    public void setCompress(boolean compress) {
    }

    public void setEnablePixelCompress(boolean enable) {
    }

    public void setEnableQualityCompress(boolean enable) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setPreviewVideo(boolean previewVideo) {
    }

    public void setRecordVideoDefinition(int definition) {
    }

    public void setRecordVideoSecond(int second) {
    }

    public void setCropW(int cropW) {
    }

    public void setCropH(int cropH) {
    }

    public void setCheckNumMode(boolean checkNumMode) {
    }

    public void setCompressQuality(int quality) {
    }

    public void setImageSpanCount(int spanCount) {
    }

    public void setCompressFlag(boolean compressFlag) {
    }

    public void setCompressW(int compressW) {
    }

    public void setCompressH(int compressH) {
    }

    public void setThemeStyle(int color) {
    }

    public void setPreviewColor(int color) {
    }

    public void setCompleteColor(int color) {
    }

    public void setPreviewBottomBgColor(int color) {
    }

    public void setBottomBgColor(int color) {
    }

    public void setCheckedBoxDrawable(int drawable) {
    }
}
