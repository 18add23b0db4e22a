package app.collage.view;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.minebex.collageedit.CollageActivity;

/**
 * Scroll to start of the scroll view.
 */
public class ScrollToStartRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    /**
     * @param activity an instance of the base activity
     * @param scrollView a scroll view
     */
    public ScrollToStartRunnable(CollageActivity activity, HorizontalScrollView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Unlike a plain scrollTo, fullScroll also moves focus within the view.
        scrollView.fullScroll(View.FOCUS_LEFT);
    }
}
