/*
 * Handles taps on the first tool menu row. Position 0 clears the secondary option; any other
 * position shows the matching submenu adapter in the shared recycler view and makes the submenu
 * visible.
 */
package app.collage.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.collageedit.CollageActivity;

/**
 * This class is an action listener for a first menu icons.
 */
public class ToolItemSelectListener implements IconAdapter.OnIconClickListener {
    public final CollageActivity activity;
    public final RecyclerView recyclerView;

    /**
     * @param activity an instance of the base activity
     */
    public ToolItemSelectListener(CollageActivity activity, RecyclerView recyclerView) {
        super();
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onIconClick(int position) {
        // Edit mode is reset on every tap, before the position is checked.
        activity.collageView.editMode = 0;
        if (position == 0) {
            activity.collageView.applySecondaryOption(-1);
            return;
        }
        // Position 1 maps to the first menu adapter, because position 0 is handled above.
        int index = position - 1;
        // A new adapter is attached and reset; the same adapter is reset and then notified, so
        // rows redraw without the old highlight.
        if (activity.menuAdapters.get(index) != recyclerView.getAdapter()) {
            recyclerView.setAdapter(activity.menuAdapters.get(index));
            activity.menuAdapters.get(index).reset();
        } else {
            activity.menuAdapters.get(index).reset();
            activity.menuAdapters.get(index).notifyDataSetChanged();
        }
        // Position 0 returns earlier, so it leaves the submenu visibility unchanged.
        activity.subMenuView.setVisibility(View.VISIBLE);
    }

}
