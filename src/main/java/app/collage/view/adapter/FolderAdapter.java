/*
 * Feeds a GridView one square thumbnail per file and provides the downsampling decoder that the
 * slide show, gallery and editor also call. Cells are reused when the grid hands a view back, but
 * every cell decodes its file again with a 256-pixel limit.
 */
package app.collage.view.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.minebex.collageedit.GallerySquareImageView;
import com.minebex.collageedit.Saved;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells showing each saved file as a square thumbnail.
 */
public class FolderAdapter extends BaseAdapter {
    public final Saved saved;
    public final ArrayList<File> files;

    public FolderAdapter(Saved saved, ArrayList<File> files) {
        this.saved = saved;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell comes back as an ImageView this adapter made, so the cast holds.
        ImageView imageView = convertView != null ? (ImageView) convertView : new GallerySquareImageView(saved);
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                GridView.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(decode(files.get(position), 256));
        return imageView;
    }

    /**
     * Decodes an image file scaled down by a power of two until its longer side is at most size.
     */
    public static android.graphics.Bitmap decode(File file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits, using integer division: a 4000 by
        // 3000 file at size 256 goes 1, 2, 4, 8, 16, giving a 250-pixel side.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
