package app.collage.view;

import android.view.View;

import com.minebex.collageedit.SlideShow;

/**
 * Back button click listener.
 */
public class FinishClickListener implements View.OnClickListener {
    public final SlideShow slideShow;

    /**
     * @param slideShow an instance of the slide show
     */
    public FinishClickListener(SlideShow slideShow) {
        super();
        this.slideShow = slideShow;
    }

    @Override
    public void onClick(View v) {
        // Closing the slide show returns to whichever screen started it.
        slideShow.finish();
    }
}
