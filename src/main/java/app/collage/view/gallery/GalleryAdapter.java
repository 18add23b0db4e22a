/*
 * Backs both gallery grids, album covers and one album's images, each as an ActivityEntry whose
 * name is used as the file path to decode. Cells are inflated once and then reused.
 */
package app.collage.view.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.view.ActivityEntry;
import app.collage.view.adapter.FolderAdapter;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.util.List;

/**
 * Grid cells of the gallery: a square thumbnail of the entry's file and its label.
 */
public class GalleryAdapter extends BaseAdapter {
    public final List<ActivityEntry> entries;

    public GalleryAdapter(List<ActivityEntry> entries) {
        this.entries = entries;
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
            // Inflated without attaching, because the grid adds the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cell, parent, false);
        }
        // Every call decodes the file at 256 pixels, recycled cell or not. The count is shown only
        // when positive: label "Camera" with count 12 reads "Camera (12)".
        ActivityEntry entry = entries.get(position);
        ((ImageView) convertView.findViewById(R.id.gallery_cell_image)).setImageBitmap(FolderAdapter.decode(new File(entry.name), 256));
        ((TextView) convertView.findViewById(R.id.gallery_cell_label))
                .setText(entry.count > 0 ? entry.label + " (" + entry.count + ")" : entry.label);
        return convertView;
    }
}
