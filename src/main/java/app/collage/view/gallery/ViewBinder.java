/*
 * Fragment behind the image picker. load queries the media store, groups the rows into albums by
 * bucket and lists them. Tapping an album lists its images, and tapping an image adds its media id
 * to an ordered selection shown in a bar. Done sends the chosen paths to CollageActivity. album
 * tells which grid is showing, and paths maps each id to its file for thumbnails and the editor.
 * Loading needs the view, so setState defers it through reloadPending until onCreateView runs.
 */
package app.collage.view.gallery;

import android.app.FragmentManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.view.ActivityEntry;
import app.collage.view.ComponentBinder;
import app.collage.view.ItemData;
import app.collage.view.adapter.FolderAdapter;
import app.collage.view.layout.LayoutBuilder;

import com.minebex.collageedit.CollageActivity;
import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gallery: the device's images grouped into albums; the images picked go to the editor.
 */
public class ViewBinder extends app.collage.view.widget.ViewBinder
        implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int STATE_INIT = 0;
    public static final int STATE_READY = 1;

    /**
     * Its host starts the editor on Done, so it must be set before Done is tapped.
     */
    public ComponentBinder componentBinder;
    public boolean selectionEnabled;
    public boolean multiSelectEnabled;
    public boolean previewEnabled;
    public int state = STATE_INIT;
    /**
     * Set when the albums are to be loaded once the view exists.
     */
    public boolean reloadPending;
    /**
     * Done needs more than this many images; at 0 that means at least one.
     */
    public int minSelection = 0;
    /**
     * Media ids of the chosen images, in the order chosen.
     */
    public List<Long> selectedIds = new ArrayList<>();
    /**
     * Maps media id to file path; load fills it, and the selection bar and Done read it.
     */
    public Map<Long, String> paths = new HashMap<>();
    public List<ItemData> albums = new ArrayList<>();
    /**
     * The album shown, or null while the albums show.
     */
    public ItemData album;
    public GridView gridView;
    public TextView titleView;
    public LinearLayout selectionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_view, container, false);
        titleView = view.findViewById(R.id.gallery_title);
        gridView = view.findViewById(R.id.gallery_grid);
        gridView.setOnItemClickListener(this);
        selectionBar = view.findViewById(R.id.gallery_selection_bar);
        view.findViewById(R.id.gallery_done).setOnClickListener(this);
        // Shows any selection kept from before this view was made.
        updateSelectionBar();
        // Runs the load that setState deferred because there was no view yet.
        if (reloadPending) {
            load();
        }
        return view;
    }

    /**
     * STATE_READY shows the albums, loading them now or, without a view yet, once it exists.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_READY) {
            if (getView() == null) {
                reloadPending = true;
            } else {
                load();
            }
        }
    }

    /**
     * Queries the device's images, newest first, into one album per bucket, and shows the albums.
     */
    public void load() {
        reloadPending = false;
        paths.clear();
        // Insertion-ordered, and rows come newest first, so albums are listed by their newest
        // image.
        Map<Integer, ItemData> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED};
        // Newest first, so each bucket's first row, and with it its first entry and timestamp, is
        // its newest image.
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // The resolver may return a null cursor, which yields no albums.
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by their place in columns: 0 id, 1 path, 2 name, 3 bucket id, 4
                // bucket name, 5 date.
                ItemData bucket = buckets.get(cursor.getInt(3));
                if (bucket == null) {
                    bucket = new ItemData();
                    bucket.id = cursor.getInt(3);
                    bucket.name = cursor.getString(4);
                    bucket.timestamp = cursor.getLong(5);
                    bucket.entries = new ArrayList<>();
                    buckets.put(bucket.id, bucket);
                }
                // entryIds and entries grow together, so a grid position picks the same image in
                // both.
                bucket.entryIds.add(cursor.getLong(0));
                bucket.entries.add(new ActivityEntry(getActivity(), cursor.getString(1), cursor.getString(2),
                        false, cursor.getLong(5), 0));
                paths.put(cursor.getLong(0), cursor.getString(1));
            }
        }
        albums = new ArrayList<>(buckets.values());
        showAlbums();
    }

    /**
     * Shows one cell per album, with its newest image and its count.
     */
    public void showAlbums() {
        album = null;
        List<ActivityEntry> covers = new ArrayList<>();
        for (ItemData item : albums) {
            // entries.get(0) always exists, since a bucket is only made for a row it then
            // receives, and it is the bucket's newest image.
            covers.add(new ActivityEntry(getActivity(), item.entries.get(0).name, item.name, false,
                    item.timestamp, item.entries.size()));
        }
        gridView.setAdapter(new GalleryAdapter(covers));
        titleView.setText(R.string.gallery_albums);
    }

    /**
     * Rebuilds the bar of chosen images; a tap on one takes it out.
     */
    public void updateSelectionBar() {
        selectionBar.removeAllViews();
        // The bar's children follow the order of selectedIds, which onClick relies on to remove by
        // index.
        for (Long id : selectedIds) {
            ImageView thumb = (ImageView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.gallery_thumb, selectionBar, false);
            thumb.setImageBitmap(FolderAdapter.decode(new File(paths.get(id)), 256));
            thumb.setOnClickListener(this);
            selectionBar.addView(thumb);
        }
    }

    /**
     * An album opens; an image joins the selection, up to the most images a layout holds.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (album == null) {
            album = albums.get(position);
            gridView.setAdapter(new GalleryAdapter(album.entries));
            titleView.setText(album.name);
        } else if (selectedIds.size() >= LayoutBuilder.layoutIcons.length) {
            // The cap is layoutIcons.length, one row per image count, so 4: the most images any
            // layout has.
            Toast.makeText(getActivity(), getString(R.string.gallery_cap, LayoutBuilder.layoutIcons.length),
                    Toast.LENGTH_SHORT).show();
        } else {
            // There is no duplicate check, so the same image can be added more than once.
            selectedIds.add(album.entryIds.get(position));
            updateSelectionBar();
        }
    }

    /**
     * Done starts the editor with the chosen files; a thumbnail in the bar leaves the selection.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.gallery_done) {
            // indexOfChild returns an int, so this removes by position, not by Long value; the
            // position matches because the bar is built in the order of selectedIds.
            selectedIds.remove(selectionBar.indexOfChild(v));
            updateSelectionBar();
        } else if (selectedIds.size() > minSelection) {
            String[] chosen = new String[selectedIds.size()];
            for (int i = 0; i < chosen.length; i++) {
                // Paths keep the order the images were chosen in, and the editor receives them as
                // the "paths" extra.
                chosen[i] = paths.get(selectedIds.get(i));
            }
            componentBinder.host.startActivity(new Intent(componentBinder.host, CollageActivity.class)
                    .putExtra("paths", chosen));
        } else {
            Toast.makeText(getActivity(), R.string.gallery_need_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The gallery is showing.
     */
    public boolean isSelecting() {
        return isAdded();
    }

    /**
     * From an album back to the albums; from the albums, detaches the gallery.
     */
    public void exitSelection() {
        if (album != null) {
            // Showing the albums also sets album back to null.
            showAlbums();
        } else {
            FragmentManager fm = getFragmentManager();
            fm.beginTransaction().detach(this).commit();
            // Runs the detach at once instead of leaving it queued.
            fm.executePendingTransactions();
        }
    }
}
