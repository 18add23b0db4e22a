package app.collage.view;

import android.os.Build;
import android.view.View;

import com.minebex.collageedit.MainActivity;

/**
 * Opens the gallery, checking permissions first from API 19 on.
 */
public class PermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public PermissionClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, the gallery opens only if ensureStoragePermissions returns true;
            // otherwise the click does nothing here.
            if(!MainActivity.ensureStoragePermissions(activity))
                return;
            activity.setupGalleryFragment();
        } else {
            activity.setupGalleryFragment();
        }
    }
}
