package app.collage.view;

import app.collage.view.cell.MaskLoader;

import com.minebex.collageedit.CollageActivity;

/**
 * Callback listener for a mask selection.
 */
public class NoOpCallback implements MaskLoader.MaskListener {

    /**
     * Holds no state; mask callbacks have no effect through this object.
     */
    public NoOpCallback(CollageActivity.CollageView view, CollageActivity activity) {

    }
}
