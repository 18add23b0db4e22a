package app.collage.view;

import androidx.viewpager.widget.ViewPager;

import com.minebex.collageedit.SlideShow;

/**
 * Listener for each page change in slide show.
 */
public class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    public final SlideShow slideShow;

    public SlideShowPageListener(SlideShow slideShow) {
        this.slideShow = slideShow;
    }

    /**
     * Page scrolling has no effect; a selected page becomes the slide show's start position, so
     * that share sends the image on screen.
     */
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    public void onPageSelected(int value) {
        slideShow.startPosition = value;
    }

    public void onPageScrollStateChanged(int value) {

    }
}
