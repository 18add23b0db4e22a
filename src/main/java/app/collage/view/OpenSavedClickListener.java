package app.collage.view;

import android.content.Intent;
import android.view.View;

import com.minebex.collageedit.MainActivity;
import com.minebex.collageedit.Saved;

/**
 * Opens the saved images.
 */
public class OpenSavedClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public OpenSavedClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the saved-images screen; MainActivity is not finished.
        activity.startActivity(new Intent(activity, Saved.class));
    }

}
