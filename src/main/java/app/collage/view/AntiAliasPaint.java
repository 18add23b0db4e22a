package app.collage.view;

import android.graphics.Paint;

import java.io.Serializable;

/*
A serializable Android Paint with anti aliasing enabled.
 */
public class AntiAliasPaint extends Paint implements Serializable {

    /**
     * Every instance starts with anti-aliasing on, so callers need not set it.
     */
    public AntiAliasPaint() {
        super();
        setAntiAlias(true);
    }
}
