/*
 * Shares a plain-text invitation that contains the store link to this app, sent as an ACTION_SEND
 * intent started directly without a chooser.
 */
package app.collage.view;

import android.content.Intent;
import android.view.View;

import com.minebex.collageedit.MainActivity;

/***
 * Share collage app with other apps.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public ShareAppClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        // The link is built from the package name at click time.
        share.putExtra("android.intent.extra.TEXT", "Hi friends I'm using this app : https://play" +
                ".google.com/store/apps/details?id=" + activity.getPackageName());
        share.setType("text/plain");
        activity.startActivity(share);
    }

}
