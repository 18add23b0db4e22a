package app.collage.view;

import android.view.View;

import com.minebex.collageedit.CollageActivity;

/**
 * Closes dialog box.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public DismissDialogClickListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Requires the activity's dialog field to be set whenever this button can be clicked.
        activity.dialog.dismiss();
    }
}
