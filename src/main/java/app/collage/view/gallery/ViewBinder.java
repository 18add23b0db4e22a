package app.collage.view.gallery;

import android.widget.LinearLayout;

import app.collage.view.ComponentBinder;

import java.util.ArrayList;
import java.util.List;

// PLACEHOLDER so that the build compiles; the gallery work replaces it.
public class ViewBinder extends app.collage.view.widget.ViewBinder {
    public static final int STATE_INIT = 0;
    public static final int STATE_READY = 1;
    public ComponentBinder componentBinder;
    public boolean selectionEnabled, multiSelectEnabled, previewEnabled, reloadPending;
    public List<Long> selectedIds = new ArrayList<>();
    public int minSelection;
    public LinearLayout selectionBar;

    public void setState(int state) {
    }

    public void updateSelectionBar() {
    }

    public boolean isSelecting() {
        return false;
    }

    public void exitSelection() {
    }
}
