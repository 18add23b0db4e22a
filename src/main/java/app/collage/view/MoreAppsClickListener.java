/*
 * Handles a tap by opening the store's search for every app published under the developer name
 * held in the app's string resources. When no store app is installed, it opens the store's web
 * page for the same publisher.
 */
package app.collage.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.minebex.collageedit.MainActivity;
import com.minebex.collagemaker.collageedit.R;

/**
 * Opens the developer's list of apps in the store.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public MoreAppsClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Encoded once for both URIs, so spaces or symbols in the name don't break the query.
        String developer = Uri.encode(activity.getString(R.string.developer_name));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + developer)));
        } catch (ActivityNotFoundException e) {
            // With no store app, opens the same list on the web.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + developer)));
        }
    }
}
