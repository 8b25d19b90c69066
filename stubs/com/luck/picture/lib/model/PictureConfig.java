/*
 * Stand-in for the picture selector library's PictureConfig (com.luck.picture.lib.model), which
 * no registry serves. openPhoto lists the picture files in the device's pictures folder
 * (Environment.DIRECTORY_PICTURES and its subfolders, newest first) in a dialog, as a gallery
 * would, with the pictures chosen before already ticked; "完成" hands the ticked ones back to the
 * callback (in single choice mode a tap hands that one back).
 */
package com.luck.picture.lib.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureConfig {

    private static PictureConfig sPictureConfig;
    private FunctionConfig mConfig;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig config) {
        getPictureConfig().mConfig = config;
    }

    public static PictureConfig getPictureConfig() {
        if (sPictureConfig == null) {
            sPictureConfig = new PictureConfig();
        }
        return sPictureConfig;
    }

    public void openPhoto(final Context context, final OnSelectResultCallback callback) {
        final FunctionConfig config = mConfig != null ? mConfig : new FunctionConfig();
        final List<File> files = new ArrayList<>();
        listPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择图片");
        if (files.isEmpty()) {
            builder.setMessage("相册中没有图片").setPositiveButton("确定", null).show();
            return;
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        if (config.getSelectMode() == FunctionConfig.MODE_SINGLE) {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<LocalMedia> result = new ArrayList<>();
                    result.add(new LocalMedia(files.get(which).getAbsolutePath()));
                    callback.onSelectSuccess(result);
                }
            }).setNegativeButton("取消", null).show();
            return;
        }
        final boolean[] checked = new boolean[files.size()];
        for (LocalMedia media : config.getSelectMedia()) {
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getAbsolutePath().equals(media.getPath())) {
                    checked[i] = true;
                }
            }
        }
        builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                int count = 0;
                for (boolean c : checked) {
                    count += c ? 1 : 0;
                }
                if (isChecked && count > config.getMaxSelectNum()) {
                    checked[which] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    Toast.makeText(context, "你最多可以选择" + config.getMaxSelectNum() + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        }).setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        result.add(new LocalMedia(files.get(i).getAbsolutePath()));
                    }
                }
                callback.onSelectSuccess(result);
            }
        }).setNegativeButton("取消", null).show();
    }

    private static void listPictures(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                listPictures(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
                out.add(f);
            }
        }
    }
}
