package com.galravio.gysgh.ui.mine.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.add.MineOrgnizationApplyActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A posting screen's add tile opens the picture selector on the pictures folder, and the
 * pictures ticked there come back to the screen's selection and grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {
    private File pictures;

    @Before
    public void putPictures() throws Exception {
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        new File(pictures, "trip").mkdirs();
        String[] names = {"a.jpg", "trip/b.png", "c.jpg"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(pictures, names[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // b newest, then c, then a: the picker lists newest first.
            f.setLastModified(new long[]{1000000L, 3000000L, 2000000L}[i]);
        }
        new File(pictures, "notes.txt").createNewFile();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // As the list screens start them: Utils.pushLeft_In with the "key" extra.
        Intent intent = new Intent().putExtra("key", 1);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the grid's add tile (its last tile) and returns the picker's dialog. */
    private AlertDialog tapAdd(Activity screen) {
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.widgets_grid_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> names = new ArrayList<>();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return names;
    }

    private static List<String> paths(List<LocalMedia> media) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : media) {
            paths.add(m.getPath());
        }
        return paths;
    }

    @Test
    public void tickedPicturesComeBackToThePostingScreen_andStayTickedOnReopening() {
        MineGoodsPawnAddActivity screen = open(MineGoodsPawnAddActivity.class);
        AlertDialog picker = tapAdd(screen);
        assertEquals(List.of("b.png", "c.jpg", "a.jpg"), items(picker));
        shadowOf(picker.getListView()).performItemClick(0);
        shadowOf(picker.getListView()).performItemClick(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String b = new File(pictures, "trip/b.png").getAbsolutePath();
        String a = new File(pictures, "a.jpg").getAbsolutePath();
        assertEquals(List.of(b, a), paths(screen.selectMedia));
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler);
        assertEquals(3, grid.getAdapter().getItemCount());

        AlertDialog again = tapAdd(screen);
        assertTrue(again.getListView().isItemChecked(0));
        assertFalse(again.getListView().isItemChecked(1));
        assertTrue(again.getListView().isItemChecked(2));
    }

    @Test
    public void organisationFormTakesOnePicturePerOpening() {
        MineOrgnizationApplyActivity screen = open(MineOrgnizationApplyActivity.class);
        AlertDialog picker = tapAdd(screen);
        shadowOf(picker.getListView()).performItemClick(1);
        shadowOf(picker.getListView()).performItemClick(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(new File(pictures, "c.jpg").getAbsolutePath()), paths(screen.selectMedia));
    }
}
