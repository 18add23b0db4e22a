/*
 * Supplies a ViewPager with one ImageView per file, created when the pager asks for that page and
 * added to the pager's container at full size.
 */
package app.collage.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.minebex.collageedit.SlideShow;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per saved file, showing that image.
 */
public class SlideShowPagerAdapter extends PagerAdapter {
    public final SlideShow slideShow;
    public final ArrayList<File> files;

    public SlideShowPagerAdapter(SlideShow slideShow, ArrayList<File> files) {
        this.slideShow = slideShow;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(slideShow);
        // Decoded with its longer side at most 1024 pixels, larger than the grid's 256-pixel
        // thumbnails.
        imageView.setImageBitmap(FolderAdapter.decode(files.get(position), 1024));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
