/*
 * Dialog click handler that ignores every click; its constructor takes the collage activity but
 * keeps no reference to it.
 */
package app.collage.view;

import android.content.DialogInterface;

import com.minebex.collageedit.CollageActivity;

/**
 * No op dialog listener.
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(CollageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
