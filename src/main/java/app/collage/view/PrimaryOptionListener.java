package app.collage.view;

import com.minebex.collageedit.CollageActivity;

/**
 * Passes a selected primary option to the collage view.
 */
public class PrimaryOptionListener implements IconAdapter.OnIconClickListener {
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public PrimaryOptionListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onIconClick(int position) {
        // The position is passed unchanged; the collage view's applyPrimaryOption defines what it
        // means.
        activity.collageView.applyPrimaryOption(position);
    }

}
