/*
 * Robolectric tests of the Saved grid and the SlideShow pager, which show images from the Collage
 * Maker folder on mounted external storage. save writes one solid 40×40 PNG per colour and returns
 * the folder listing, and the tests treat that listing's order as the adapters' index order.
 * fileColor and color read pixel (1,1) from a file or from an ImageView's bitmap, so thumbnails
 * and pages can be matched to files.
 */
package com.minebex.collageedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedTest {
    /** Writes one image per colour into the folder that saving a collage writes to. */
    File[] save(int... colors) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Collage Maker");
        dir.mkdirs();
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "collage" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The tests index into listFiles' order rather than the write order, because that is the
        // order they compare the views against.
        return dir.listFiles();
    }

    static int fileColor(File file) {
        return android.graphics.BitmapFactory.decodeFile(file.getPath()).getPixel(1, 1);
    }

    static int color(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void savedListsThumbnailsAndOpensSlideShow() throws Exception {
        File[] files = save(Color.RED, Color.BLUE);
        Saved saved = Robolectric.buildActivity(Saved.class).setup().get();
        GridView grid = saved.findViewById(R.id.gv_folder);
        // Two files give two grid cells. Cell 1 is a square image view showing files[1], and
        // clicking it starts SlideShow with value 1 as the page to open.
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertTrue(cell instanceof GallerySquareImageView);
        assertEquals(fileColor(files[1]), color(cell));
        grid.performItemClick(cell, 1, 1);
        Intent show = shadowOf(saved).getNextStartedActivity();
        assertEquals(SlideShow.class.getName(), show.getComponent().getClassName());
        assertEquals(1, show.getIntExtra("value", -1));
        saved.findViewById(R.id.back).performClick();
        // The back button starts MainActivity rather than only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedWithoutFolderIsEmpty() {
        Saved saved = Robolectric.buildActivity(Saved.class).setup().get();
        // When the folder is missing, no adapter is set at all.
        assertNull(((GridView) saved.findViewById(R.id.gv_folder)).getAdapter());
        saved.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderThatCannotBeListedShowsNothing() throws Exception {
        // save with no colours only mounts storage and creates the folder, which is then replaced
        // by a plain file so it cannot be listed. Saved then shows an empty adapter, and
        // SlideShow's share starts nothing.
        save();
        File dir = new File(Environment.getExternalStorageDirectory(), "Collage Maker");
        dir.delete();
        assertTrue(dir.createNewFile());
        Saved saved = Robolectric.buildActivity(Saved.class).setup().get();
        assertEquals(0, ((GridView) saved.findViewById(R.id.gv_folder)).getAdapter().getCount());
        SlideShow show = Robolectric.buildActivity(SlideShow.class).setup().get();
        show.findViewById(R.id.share).performClick();
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void slideShowPagesAndSharesTheImageOnScreen() throws Exception {
        File[] files = save(Color.RED, Color.GREEN, Color.BLUE);
        // Value 1 opens the pager on the second file, so its first child shows files[1].
        Intent intent = new Intent().putExtra("value", 1);
        SlideShow show = Robolectric.buildActivity(SlideShow.class, intent).setup().get();
        ViewPager pager = show.findViewById(R.id.pager);
        assertEquals(fileColor(files[1]), color(pager.getChildAt(0)));
        // A swipe to the left moves on one page.
        long t = SystemClock.uptimeMillis();
        // A down near the right edge and an up near the left 50 ms later make a swipe to the next
        // page, after which the first child shows files[2].
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 5, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 10, 0));
        assertEquals(fileColor(files[2]), color(pager.getChildAt(0)));
        pager.setCurrentItem(0);
        assertEquals(fileColor(files[0]), color(pager.getChildAt(0)));
        show.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(files[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        show.findViewById(R.id.back).performClick();
        assertTrue(show.isFinishing());
    }
}
