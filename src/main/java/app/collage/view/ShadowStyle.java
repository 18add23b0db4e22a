/*
 * Holds a text shadow's blur radius, offsets and colour, and copies them onto a Paint; the
 * defaults give a 4-pixel blur shifted 2 pixels right and down in opaque black.
 */
package app.collage.view;

import android.graphics.Paint;

import java.io.Serializable;

/**
 * Shadow of a text: radius, offsets and colour.
 */
public class ShadowStyle implements Serializable {
    public float radius = 4F;
    public float dx = 2F;
    public float dy = 2F;
    public int color = 0xFF000000;

    /**
     * @param other style to copy, or null for the default shadow
     */
    public ShadowStyle(ShadowStyle other) {
        if (other != null) {
            radius = other.radius;
            dx = other.dx;
            dy = other.dy;
            color = other.color;
        }
    }

    public void apply(Paint paint) {
        paint.setShadowLayer(radius, dx, dy, color);
    }
}
