/*
 * Keeps the editor's layout callback in a final field; CollageActivity creates it around an
 * ActionListener.
 */
package app.collage.view.widget;

/**
 * Holds the editor's layout callback.
 */
public class LayoutListener {

    /**
     * Layout callback; it has no methods to implement.
     */
    public interface Callback {
    }

    public final Callback callback;

    public LayoutListener(Callback callback) {
        this.callback = callback;
    }
}
