package app.collage.view;

import android.view.View;

import app.collage.view.widget.ViewBinder;

import support.widget.host.HostComponent;

/**
 * Groups a view with its host component and binder; all three are fixed at construction.
 */
public final class ComponentBinder implements ViewBinder.BinderListener
{
    public final View view;
    public final HostComponent host;
    public final ViewBinder binder;

    public ComponentBinder(View view, HostComponent host, ViewBinder viewbinder)
    {
        this.view = view;
        this.host = host;
        binder = viewbinder;
    }
}
