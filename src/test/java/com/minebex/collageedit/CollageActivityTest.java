/*
 * Robolectric tests that open CollageActivity with up to four temporary PNGs of distinct colours,
 * then drive its tools, dialogs, text, saving, border and exit. open writes the files and passes
 * their paths in the paths extra, which is how the gallery starts the editor. color renders the
 * whole CollageView into a new bitmap, so a cell's colour shows which image it holds. click and
 * answer idle the main looper so posted work finishes before the checks.
 */
package com.minebex.collageedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import app.collage.view.cell.CollageCell;
import app.collage.view.layout.LayoutBuilder;

import com.minebex.collagemaker.collageedit.R;

import java.io.*;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    /**
     * One colour per image index, which also limits open to four images.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    CollageActivity a;

    void open(int n) throws IOException {
        String[] paths = new String[n];
        for (int i = 0; i < n; i++) {
            Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            image.eraseColor(COLORS[i]);
            paths[i] = File.createTempFile("image", ".png").getPath();
            image.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(paths[i]));
        }
        a = Robolectric.buildActivity(CollageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CollageActivity.class).putExtra("paths", paths)).setup().get();
    }

    CollageCell[] cells() {
        return a.collageView.cellGroups.get(a.collageView.currentGroup).cells;
    }

    /** The drawn collage's colour at (x, y), or at cell y's centre when x is -1. */
    int color(int x, int y) {
        Bitmap out = Bitmap.createBitmap(a.collageWidth, a.collageHeight, Bitmap.Config.ARGB_8888);
        a.collageView.draw(new Canvas(out));
        // A one-point RectF lets both cases be read through centerX and centerY.
        RectF r = x < 0 ? cells()[y].bounds : new RectF(x, y, x, y);
        return out.getPixel((int) r.centerX(), (int) r.centerY());
    }

    /** Clicks view id, or item i of list. */
    void click(int list, int i) {
        (list == 0 ? a.findViewById(i) : ((ViewGroup) a.findViewById(list)).getChildAt(i)).performClick();
        // Idling runs any work the click posted, such as dialogs or layout changes, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int cell) {
        RectF r = cells()[cell].bounds;
        // Action 0 is ACTION_DOWN at the cell's centre; the delete and tool-0 checks show that
        // this alone selects the cell.
        a.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, r.centerX(), r.centerY(), 0));
    }

    @Test
    public void opensEachImageInItsCell() throws IOException {
        for (int n = 2; n <= 4; n++) {
            open(n);
            for (int i = 0; i < n; i++) {
                assertEquals(COLORS[i], color(-1, i));
            }
        }
    }

    @Test
    public void layoutsToolAndToolZero() throws IOException {
        open(2);
        // Tool 1 lists two layouts for two images. Picking the second starts a transition, so
        // animMatrix stays non-identity until two seconds of looper time have passed. After that,
        // red (image 0) is found 55% across and a tenth down.
        click(R.id.tool_list, 1);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.option_list)).getChildCount());
        click(R.id.option_list, 1);
        assertFalse(a.collageView.animMatrix.isIdentity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.collageView.animMatrix.isIdentity());
        assertEquals(Color.RED, color(a.collageWidth * 55 / 100, a.collageWidth / 10));
        // Selecting a cell and then choosing tool 0 hides the sub menu and clears the selection to
        // -1.
        tap(0);
        click(R.id.tool_list, 0);
        assertEquals(View.GONE, a.subMenuView.getVisibility());
        assertEquals(-1, a.collageView.selectedIndex);
    }

    @Test
    public void deletesTheSelectedImageDownToOne() throws IOException {
        open(3);
        // With no cell selected, delete opens no dialog. After cell 1 is tapped, a negative answer
        // keeps three cells, and a positive one removes the cell, switches to the two-image icons
        // and moves blue into cell 1.
        click(R.id.tool_list, 2);
        click(R.id.option_list, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(1);
        click(R.id.option_list, 0);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, cells().length);
        click(R.id.option_list, 0);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(LayoutBuilder.layoutIcons[1], a.layoutAdapter.iconIds);
        assertEquals(Color.BLUE, color(-1, 1));
        // Deleting once more leaves one image; a further delete opens no new dialog and shows the
        // last-image toast instead.
        tap(0);
        click(R.id.option_list, 0);
        answer(AlertDialog.BUTTON_POSITIVE);
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.option_list, 0);
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(a.getString(R.string.editor_last_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTextAndSavesTheCollage() throws IOException {
        open(2);
        // Mounted storage lets the save write under the folder named after the app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.tool_list, 2);
        click(R.id.option_list, 1);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("HELLO");
        answer(AlertDialog.BUTTON_POSITIVE);
        // Added text gets a shadow layer of radius 4.
        assertEquals(4F, a.collageView.texts.get(0).paint.getShadowLayerRadius(), 0);
        click(0, R.id.editor_save);
        // The first file in that folder is the saved collage; the toast must name its path, and it
        // must decode as a JPEG.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + a.getString(R.string.app_name)).listFiles()[0];
        assertEquals(a.getString(R.string.editor_saved, file.getPath()), ShadowToast.getTextOfLatestToast());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        int white = 0;
        for (int i = 0; i < a.collageWidth * a.collageHeight; i++) {
            // OR-ing with 0xF0F0F sets the low four bits of each colour channel, so the result is
            // -1 only for opaque pixels whose channels are all at least 0xF0, that is, near white.
            // The red and green images have no such pixels, so they come from the text.
            white += (saved.getPixel(i % a.collageWidth, i / a.collageWidth) | 0xF0F0F) == -1 ? 1 : 0;
        }
        assertTrue("the text is drawn", white > 100);
    }

    @Test
    public void borderAndBack() throws IOException {
        open(2);
        ((SeekBar) a.findViewById(R.id.border_bar)).setProgress(20);
        // With a border progress of 20, cell 0's right edge sits 10 left of the centre line.
        assertEquals(a.collageWidth / 2F - 10, cells()[0].bounds.right, 0.01F);
        click(0, R.id.editor_back);
        // exit_no closes the exit dialog and keeps the activity open, while exit_yes finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_no).performClick();
        assertFalse(a.dialog.isShowing() || a.isFinishing());
        click(0, R.id.editor_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(a.isFinishing());
        // A single cell has no shared edge, so the same border leaves its right side at the full
        // width.
        open(1);
        ((SeekBar) a.findViewById(R.id.border_bar)).setProgress(20);
        assertEquals(a.collageWidth, cells()[0].bounds.right, 0.01F);
    }
}
