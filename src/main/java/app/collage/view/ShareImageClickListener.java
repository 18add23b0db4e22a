/*
 * Shares the image the slide show is showing. It lists the files in a folder named after the app
 * under external storage, then sends the file at the slide show's start position, which the page
 * listener updates on each page change.
 */
package app.collage.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.minebex.collageedit.SlideShow;
import com.minebex.collagemaker.collageedit.R;

import java.io.File;

/**
 * Implements sharing an image from slideshow.
 */
public class ShareImageClickListener implements View.OnClickListener {
    public final SlideShow slideShow;

    /**
     * @param slideShow an instance of the slide show
     */
    public ShareImageClickListener(SlideShow slideShow) {
        super();
        this.slideShow = slideShow;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString()
                + "/" + slideShow.getResources().getString(R.string.app_name));
        // listFiles returns null when the folder is missing or is not a directory, and the click
        // then does nothing.
        File listFile[] = mediaStorageDir.listFiles();
        if (listFile == null) {
            return;
        }
        share.setType("image/*");
        // The start position indexes straight into this directory listing.
        Uri myUri = Uri.fromFile(listFile[slideShow.startPosition]);
        // The read grant lets the receiving app open the file uri.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra("android.intent.extra.STREAM", myUri);
        slideShow.startActivity(Intent.createChooser(share, "Share Image!"));
    }

}
