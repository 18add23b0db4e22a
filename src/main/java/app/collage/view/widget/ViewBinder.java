package app.collage.view.widget;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; a {@link BinderListener} ties one to its host.
 */
public class ViewBinder extends Fragment {
    /**
     * Ties a binder to its host and view.
     */
    public interface BinderListener {
    }
}
