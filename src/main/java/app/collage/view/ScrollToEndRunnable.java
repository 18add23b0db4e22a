package app.collage.view;

import android.widget.HorizontalScrollView;

import com.minebex.collageedit.CollageActivity;

/**
 * Scrolls to end of the horizontal scroll view.
 */
public class ScrollToEndRunnable implements Runnable {
    public final HorizontalScrollView scrollView;

    /**
     * @param activity an instance of the base activity
     * @param scrollView a scroll view
     */
    public ScrollToEndRunnable(CollageActivity activity, HorizontalScrollView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Needs a measured first child; scrolling by its width lands at the far edge.
        scrollView.scrollTo(scrollView.getChildAt(0).getMeasuredWidth(), 0);
    }
}
