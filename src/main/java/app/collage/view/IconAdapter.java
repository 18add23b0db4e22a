/*
 * Shows a row of drawable icons in a recycler view and reports each tap to one listener, as either
 * the position or the icon's resource id. Every inflated row uses the adapter as its click
 * handler. The recycler view captured on attach is then used at each click to find the tapped
 * position and the previously selected row, so the selected state can move from one to the other.
 */
package app.collage.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.collagemaker.collageedit.R;

/**
 * Adapter showing a row of icons.
 */
@SuppressLint("InflateParams")
public class IconAdapter extends EmptyRecyclerAdapter implements View.OnClickListener {
    /**
     * Besides choosing what is reported, this flag also makes icons center-cropped, because it is
     * passed as the holder's scale flag.
     */
    public boolean indexed = false;
    public OnIconClickListener listener;
    public RecyclerView recyclerView;
    public boolean selectable = true;
    /**
     * Starts at 0 and becomes -1 after reset.
     */
    public int selectedPosition;
    public View selectedView;
    /**
     * A null array counts as zero items.
     */
    public int[] iconIds;

    /**
     * View holder pattern for recycler icon adapter.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public int resId;

        public IconViewHolder(View view, boolean scaleIcon)
        {
            super(view);
            imageView = view.findViewById(R.id.image_view_collage_icon);
            if(scaleIcon)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * This interface provides the implementation for click listener which will be set
     * from outside the class.
     */
    public static interface OnIconClickListener {

         void onIconClick(int position);
    }


    /**
     * @param iconIds ids of all drawable resources for this adapter
     * @param listener click listener
     * @param indexed pass the icon id instead of the position to the listener
     * @param selectable is icon selectable
     */
    public IconAdapter(int[] iconIds, OnIconClickListener listener, int width, int height, boolean indexed, boolean selectable) {
            super();
            this.iconIds = iconIds;
            this.listener = listener;
            this.indexed = indexed;
            this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, null);
            // The indexed flag doubles as the scale flag of the holder.
            IconViewHolder iconviewholder = new IconViewHolder(view, indexed);
            view.setOnClickListener(this);
            return iconviewholder;
    }

    @Override
    public int getItemCount() {
            return iconIds == null ? 0 : iconIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconViewHolder iconviewholder = (IconViewHolder)holder;
            iconviewholder.resId = iconIds[position];
            iconviewholder.imageView.setImageResource(iconviewholder.resId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    /**
     * This does not notify the view; callers must call notifyDataSetChanged, as buildGroups does.
     */
    public void setIconIds(int iconIds[]) {
        this.iconIds = iconIds;
    }

    @Override
    public void reset() {
        // With -1, the next click finds no previous holder, so nothing is deselected.
        selectedPosition = -1;
        selectedView = null;
    }

    @Override
    public void onClick(View view) {
        // recyclerView must have been assigned through onAttachedToRecyclerView before any click
        // arrives.
        int position = recyclerView.getChildAdapterPosition(view);
        View previousView = null;
        // This holder is null when the previous row is not laid out or the position is -1; in that
        // case only the new row is marked selected.
        RecyclerView.ViewHolder viewholder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if(viewholder != null)
        {
            previousView = viewholder.itemView;
        }
        if(selectedView != null) {
            // Logging only; it does not affect selection.
            Log.d("Adapter", "selectedListItem " + position);
        }
        if(indexed){
            // In indexed mode the resource id is reported: with icons {a, b}, tapping position 1
            // reports b.
            listener.onIconClick(iconIds[position]);
        }else{
            listener.onIconClick(position);
        }

        // Non-selectable adapters still report taps but keep no highlighted row.
        if(selectable) {
            if(previousView != null)
                previousView.setSelected(false);
            view.setSelected(true);
            selectedPosition = position;
            selectedView = view;
        }
    }
}
