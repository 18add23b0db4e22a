/*
 * Click handler that opens MainActivity from the Saved screen, using the Saved activity as
 * context; the Saved activity is not finished here.
 */
package app.collage.view;

import android.content.Intent;
import android.view.View;

import com.minebex.collageedit.MainActivity;
import com.minebex.collageedit.Saved;

/**
 * Launches MainActivity.
 */
public class MainActivityLauncher implements View.OnClickListener {
    public final Saved saved;

    /**
     * @param saved an instance of the base activity
     */
    public MainActivityLauncher(Saved saved) {
        super();
        this.saved = saved;
    }

    @Override
    public void onClick(View v) {
        // The explicit intent targets MainActivity inside this app, so no chooser is involved.
        saved.startActivity(new Intent(saved, MainActivity.class));
    }

}
