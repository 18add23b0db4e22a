// Stand-in for the view pager library's adapter.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Lacks the library's abstract isViewFromObject.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds the page's view to the container. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
