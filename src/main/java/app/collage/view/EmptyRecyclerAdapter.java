/*
 * Base recycler adapter that shows nothing: it has zero items, creates no holders and binds
 * nothing. Subclasses override these, and reset is a hook for clearing selection state.
 */
package app.collage.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation of empty adapter for recycler view.
 */
public class EmptyRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public int getItemCount() {
        return 0;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }
    public void reset() {
    }
}
