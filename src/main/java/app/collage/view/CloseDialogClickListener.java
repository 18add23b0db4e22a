package app.collage.view;

import android.view.View;

import com.minebex.collageedit.CollageActivity;

/**
 * Finishes the activity and closes the dialog box.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public CloseDialogClickListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed after finish is called, so it does not outlive the finishing
        // activity.
        activity.finish();
        activity.dialog.dismiss();
    }

}
