package com.minebex.collageedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import app.collage.view.TextSticker;
import app.collage.view.cell.CollageCell;
import app.collage.view.layout.LayoutBuilder;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    CollageActivity a;

    /** Opens the editor as the gallery does, with n solid-colour images. */
    void open(int n) throws Exception {
        String[] paths = new String[n];
        for (int i = 0; i < n; i++) {
            Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            image.eraseColor(COLORS[i]);
            File file = new File(folder.getRoot(), n + "-" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getPath();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        a = Robolectric.buildActivity(CollageActivity.class, intent.putExtra("paths", paths)).setup().get();
    }

    CollageCell[] cells() {
        return a.collageView.cellGroups.get(a.collageView.currentGroup).cells;
    }

    Bitmap drawn() {
        Bitmap out = Bitmap.createBitmap(a.collageWidth, a.collageHeight, Bitmap.Config.ARGB_8888);
        a.collageView.draw(new Canvas(out));
        return out;
    }

    int colorOf(Bitmap drawn, int cell) {
        RectF r = cells()[cell].bounds;
        return drawn.getPixel((int) r.centerX(), (int) r.centerY());
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View item(int list, int i) {
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    void tap(int cell) {
        RectF r = cells()[cell].bounds;
        a.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
    }

    @Test
    public void opensEachImageInItsCell() throws Exception {
        for (int n = 2; n <= 4; n++) {
            open(n);
            Bitmap drawn = drawn();
            for (int i = 0; i < n; i++) {
                assertEquals(COLORS[i], colorOf(drawn, i));
            }
        }
    }

    @Test
    public void layoutsToolShowsTheChosenLayoutAndAnimates() throws Exception {
        open(2);
        click(item(R.id.tool_list, 1));
        assertEquals(View.VISIBLE, a.subMenuView.getVisibility());
        assertEquals(LayoutBuilder.layoutIcons[1].length, ((ViewGroup) a.findViewById(R.id.option_list)).getChildCount());
        click(item(R.id.option_list, 1));
        assertFalse(a.collageView.animMatrix.isIdentity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.collageView.animationStep >= a.collageView.totalSteps);
        assertTrue(a.collageView.animMatrix.isIdentity());
        // Slanted layout: this point is in the first image's cell (in the second's in layout 0).
        assertEquals(Color.RED, drawn().getPixel(a.collageWidth * 55 / 100, a.collageWidth / 10));
    }

    @Test
    public void deletesTheSelectedImageDownToOne() throws Exception {
        open(3);
        click(item(R.id.tool_list, 2));
        click(item(R.id.option_list, 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(1);
        assertEquals(1, a.collageView.selectedIndex);
        click(item(R.id.option_list, 0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(3, cells().length);
        click(item(R.id.option_list, 0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertArrayEquals(LayoutBuilder.layoutIcons[1], a.layoutAdapter.iconIds);
        Bitmap drawn = drawn();
        assertEquals(Color.RED, colorOf(drawn, 0));
        assertEquals(Color.BLUE, colorOf(drawn, 1));
        tap(0);
        click(item(R.id.option_list, 0));
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        click(last.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, cells().length);
        tap(0);
        click(item(R.id.option_list, 0));
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(a.getString(R.string.editor_last_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTextAndSavesTheCollage() throws Exception {
        open(2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(item(R.id.tool_list, 2));
        click(item(R.id.option_list, 1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("HELLO");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TextSticker sticker = a.collageView.texts.get(0);
        assertEquals("HELLO", sticker.text);
        assertEquals(sticker.shadowStyle.radius, sticker.paint.getShadowLayerRadius(), 0);

        click(a.findViewById(R.id.editor_save));
        File[] files = new File(Environment.getExternalStorageDirectory() + "/" + a.getString(R.string.app_name)).listFiles();
        assertEquals(a.getString(R.string.editor_saved, files[0].getPath()), ShadowToast.getTextOfLatestToast());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = CollageActivity.decode(files[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        int white = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                white += Color.red(saved.getPixel(x, y)) > 240 && Color.blue(saved.getPixel(x, y)) > 240 ? 1 : 0;
            }
        }
        assertTrue(white > 100);
    }

    @Test
    public void borderSliderToolZeroAndBack() throws Exception {
        open(2);
        ((SeekBar) a.findViewById(R.id.border_bar)).setProgress(20);
        assertEquals(a.collageWidth / 2F - 10, cells()[0].bounds.right, 0.01F);
        tap(0);
        click(item(R.id.tool_list, 1));
        click(item(R.id.tool_list, 0));
        assertEquals(View.GONE, a.subMenuView.getVisibility());
        assertEquals(-1, a.collageView.selectedIndex);

        click(a.findViewById(R.id.editor_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.exit_no));
        assertFalse(dialog.isShowing() || a.isFinishing());
        click(a.findViewById(R.id.editor_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes));
        assertTrue(a.isFinishing());

        open(1);
        ((SeekBar) a.findViewById(R.id.border_bar)).setProgress(20);
        assertEquals(0F, a.collageView.groupScales.get(0), 0);
        assertEquals(a.collageWidth, cells()[0].bounds.right, 0.01F);
    }
}
