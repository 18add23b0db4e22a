package app.collage.view.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.view.ActivityEntry;

import com.minebex.collagemaker.collageedit.R;

import java.util.List;

/**
 * Grid cells of the gallery: a square thumbnail of the entry's file and its label.
 */
public class GalleryAdapter extends BaseAdapter {
    public final List<ActivityEntry> entries;

    public GalleryAdapter(List<ActivityEntry> entries) {
        this.entries = entries;
    }

    /**
     * Decodes the file scaled down towards 256 pixels wide.
     */
    public static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, options.outWidth / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cell, parent, false);
        }
        ActivityEntry entry = entries.get(position);
        ((ImageView) convertView.findViewById(R.id.gallery_cell_image)).setImageBitmap(thumbnail(entry.name));
        ((TextView) convertView.findViewById(R.id.gallery_cell_label))
                .setText(entry.count > 0 ? entry.label + " (" + entry.count + ")" : entry.label);
        return convertView;
    }
}
