/*
 * Opens this app's store page for rating. It first tries a market-scheme link built from the
 * package name and, when no activity can handle that link, falls back to the web store page.
 */
package app.collage.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.minebex.collageedit.MainActivity;

/**
 * Implements rating in google play store.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public RateAppClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        // These flags keep the store page out of the history and open it as a separate document in
        // its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
            return;
        }
        catch(ActivityNotFoundException e) {
            // Reached only when no app handles the market scheme; the web link uses the same
            // package name.
            activity.startActivity(
                    new Intent("android.intent.action.VIEW", Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

}
