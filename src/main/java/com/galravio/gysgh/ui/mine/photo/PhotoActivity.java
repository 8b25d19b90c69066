/*
 * Holds the member's picked pictures in selectMedia, the state shared by the two listeners. The
 * grid adapter reports taps through onAddPicClickListener, which builds a fresh picker config from
 * the static settings or removes a picture. resultCallback then writes the picker's answer into
 * selectMedia and redraws the grid.
 */
package com.galravio.gysgh.ui.mine.photo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture picking screen of the mine tab: a grid of the picked pictures with an add tile that
 * opens the picker. Its static fields are the app's picture settings: every posting screen
 * reads them when it sets up its own grid and picker.
 */
public class PhotoActivity extends BaseActivity {

    /** Most pictures one post takes. */
    public static int maxSelectNum = 9;
    /**
     * Of these settings, only maxSelectNum, selectType and selectMode are read in this class.
     */
    public static int selectMode = FunctionConfig.MODE_MULTIPLE;
    public static int selectType = FunctionConfig.TYPE_IMAGE;
    public static int copyMode = 0;
    public static boolean isCompress = false;
    public static boolean compressFlag = false;
    public static int compressW = 0;
    public static int compressH = 0;
    public static boolean isShow = false;
    public static boolean enablePreview = true;
    public static boolean enableCrop = false;
    public static boolean isPreviewVideo = false;
    public static int cropW = 0;
    public static int cropH = 0;
    public static boolean isCheckNumMode = false;
    /** Whether the posting screens give the picker their own colours. */
    public static boolean theme = false;
    /** Whether the posting screens give the picker their own check box. */
    public static boolean selectImageType = false;

    private GridImageAdapter adapter;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widgets_photo_activity);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.widgets_photo_recycler);
        // Four columns, vertical, not reversed.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The grid gets the same limit that the picker is given in onAddPicClick.
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both listeners are field initialisers, so they exist by construction, before onCreate hands
     * this one to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // type 0 opens the picker; any other type removes the picture at position.
            if (type == 0) {
                // A new config is built on every tap, so changes to the static settings take
                // effect the next time the picker opens.
                FunctionConfig config = new FunctionConfig();
                config.setType(selectType);
                config.setMaxSelectNum(maxSelectNum);
                config.setSelectMode(selectMode);
                // The current selection goes to the picker along with the limit.
                config.setSelectMedia(selectMedia);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(PhotoActivity.this, resultCallback);
            } else {
                // Removes the entry from selectMedia, the list last handed to the adapter, then
                // redraws the grid.
                selectMedia.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The result replaces the whole selection rather than adding to it.
            selectMedia = resultList;
            adapter.setList(selectMedia);
            adapter.notifyDataSetChanged();
        }
    };
}
