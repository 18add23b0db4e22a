package app.collage.view;

import app.collage.view.widget.LayoutListener;

import com.minebex.collageedit.CollageActivity;

/**
 * Callback for the layout listener.
 */
public class ActionListener implements LayoutListener.Callback {
    /**
     * Holds the activity for layout listener callbacks; this class declares no methods of its own.
     */
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public ActionListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

}
