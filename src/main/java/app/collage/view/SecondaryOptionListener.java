package app.collage.view;

import com.minebex.collageedit.CollageActivity;

/**
 * Passes a selected secondary option to the collage view.
 */
public class SecondaryOptionListener implements IconAdapter.OnIconClickListener {
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public SecondaryOptionListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onIconClick(int position) {
        // The position is passed unchanged; the collage view's applySecondaryOption defines what
        // it means.
        activity.collageView.applySecondaryOption(position);
    }

}
