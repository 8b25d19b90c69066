/*
 * Starts the goods-pawn posting screen the way the list screens do, picks a picture through
 * Screens.pickPicture, and checks that the picture lands both in the screen's selectMedia list and
 * in its picture grid.
 */
package com.galravio.gysgh.ui.mine.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A posting screen's add tile opens the picture selector; the picture ticked there comes back. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {
    @Test
    public void thePickedPictureComesBackToThePostingScreen() {
        // As the list screens start it: Utils.pushLeft_In with the "key" extra.
        MineGoodsPawnAddActivity screen = Robolectric.buildActivity(MineGoodsPawnAddActivity.class,
                new Intent().putExtra("key", 1)).setup().get();
        // Lets the work the screen posted during setup run before the picker is used.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.pickPicture(screen);

        // The path expected back for the picked picture is photo.png in the public Pictures
        // folder.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        assertEquals(1, screen.selectMedia.size());
        assertEquals(photo.getAbsolutePath(), screen.selectMedia.get(0).getPath());
        // The grid holds two items: the one picked picture plus the add tile.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
