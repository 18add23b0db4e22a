package app.collage.view.widget;

import b.j.a.h;

/**
 * Base of the app's fragments; a {@link BinderListener} ties one to its host.
 */
public class ViewBinder extends h {
    /**
     * Ties a binder to its host and view.
     */
    public interface BinderListener {
    }
}
