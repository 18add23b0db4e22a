package app.collage.view;

import androidx.viewpager.widget.ViewPager;

import com.minebex.collageedit.SlideShow;

/**
 * Listener for each page change in slide show.
 */
public class SlideShowPageListener implements ViewPager.OnPageChangeListener {

    public SlideShowPageListener(SlideShow slideShow) {
    }

    /**
     * Page scrolling has no effect; every callback here is empty.
     */
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    public void a(int value) {

    }

    public void b(int value) {

    }
}
