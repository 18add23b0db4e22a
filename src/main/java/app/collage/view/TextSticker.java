/*
 * Serializable text sticker model: default text, position at the origin, white anti-aliased paint
 * with text size 60, and a shadow style created in the constructor.
 */
package app.collage.view;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Model for storing all values for text sticker.
 */
public class TextSticker implements Serializable {

    public String text = "Enter Text";
    public float x;
    public float y;
    public float textSize;
    public AntiAliasPaint paint;
    public ShadowStyle shadowStyle;
    public ShadowStyle lastShadowStyle;

    public TextSticker() {
        // The field is still null at this point, so the new style is built from null.
        shadowStyle = new ShadowStyle(shadowStyle);
        paint = new AntiAliasPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // The textSize field and the paint's size are set to the same value.
        textSize = 60F;
        paint.setTextSize(textSize);
    }
}
