/*
 * Robolectric tests for the gallery picker that opens from the home screen: album order, image
 * grids, selection order, the selection cap and the way back. Before each test, openGallery
 * inserts three PNGs into the media store, grants storage, clicks the collage card and keeps the
 * activity's ViewBinder. Every helper idles the main looper after acting, so queued loading and UI
 * work finish before labels are read. done returns the paths sent to CollageActivity, or null when
 * nothing was started.
 */
package app.collage.view.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minebex.collageedit.CollageActivity;
import com.minebex.collageedit.MainActivity;
import com.minebex.collagemaker.collageedit.R;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    MainActivity activity;
    ViewBinder gallery;
    String a, b;

    /**
     * Stores an 8×8 PNG named after its time and returns the file path that the store reports in
     * _data; bucket_id is taken from dir's hash, so images in the same folder form one album.
     */
    String insert(String dir, long time) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", time + ".png");
        values.put("relative_path", dir + "/");
        values.put("bucket_id", dir.hashCode());
        values.put("date_modified", time);
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Before
    public void openGallery() throws Exception {
        // Images are inserted after the activity is built because insert uses its content
        // resolver; DCIM gets times 100 and 300 and Pictures gets 200.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        a = insert("DCIM", 100);
        insert("Pictures", 200);
        b = insert("DCIM", 300);
        // Permissions are granted before the click, so the card opens the gallery instead of
        // asking for them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.layout_college));
        gallery = activity.galleryFragment;
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String tap(int position) {
        // Passes the position as the id too, then returns the first cell's label, which shows
        // which screen the tap led to.
        gallery.gridView.performItemClick(gallery.gridView.getChildAt(position), position, position);
        idle();
        return label(0);
    }

    String label(int position) {
        return ((TextView) gallery.gridView.getChildAt(position).findViewById(R.id.gallery_cell_label)).getText().toString();
    }

    String[] done() {
        click(gallery.getView().findViewById(R.id.gallery_done));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringArrayExtra("paths");
    }

    @Test
    public void albumsNewestFirstThenImages() {
        // DCIM's newest image, at 300, is newer than Pictures' 200, so DCIM comes first; labels
        // carry the image count, and inside the album 300.png is listed before 100.png.
        assertEquals("Pictures (1)", label(1));
        assertEquals("DCIM (2)", label(0));
        assertEquals("300.png", tap(0));
        assertEquals("100.png", label(1));
    }

    @Test
    public void doneSendsChosenPathsInOrder() {
        // Opens DCIM, selects 100.png (a) and then 300.png (b); done must keep that tap order.
        tap(0);
        tap(1);
        tap(0);
        assertArrayEquals(new String[]{a, b}, done());
    }

    @Test
    public void doneNeedsAnImage() {
        // With nothing selected, done starts no activity and shows the need-image toast instead.
        assertNull(done());
        assertEquals(activity.getString(R.string.gallery_need_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void capAndBarRemoval() {
        // After DCIM opens, the five taps alternate 300.png and 100.png, selecting b, a, b, a and
        // refusing the fifth with the cap toast for 4. Duplicates are therefore allowed; removing
        // the first bar entry drops b and leaves a, b, a.
        tap(0);
        for (int i = 0; i < 5; i++) {
            tap(i % 2);
        }
        assertEquals(activity.getString(R.string.gallery_cap, 4), ShadowToast.getTextOfLatestToast());
        click(gallery.selectionBar.getChildAt(0));
        assertArrayEquals(new String[]{a, b, a}, done());
    }

    @Test
    public void backToAlbumsThenHomeThenReopen() {
        // The first back press returns from the image grid to the albums, and the second closes
        // the gallery and empties its container. Reopening shows the album list again in the ready
        // state on the same ViewBinder.
        tap(0);
        activity.onBackPressed();
        idle();
        assertEquals("DCIM (2)", label(0));
        activity.onBackPressed();
        idle();
        assertFalse(gallery.isSelecting());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.gallery_fragment_container)).getChildCount());
        click(activity.findViewById(R.id.layout_college));
        assertTrue(gallery.isSelecting());
        assertEquals(ViewBinder.STATE_READY, gallery.state);
        assertEquals("DCIM (2)", label(0));
    }
}
