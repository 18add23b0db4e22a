/*
 * Keeps a view, its host fragment activity and a view binder together as final fields, and serves
 * as a ViewBinder listener; it declares no methods of its own.
 */
package app.collage.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.collage.view.widget.ViewBinder;

public final class ComponentBinder implements ViewBinder.BinderListener
{
    public final View view;
    public final FragmentActivity host;
    public final ViewBinder binder;

    public ComponentBinder(View view, FragmentActivity host, ViewBinder viewbinder)
    {
        this.view = view;
        this.host = host;
        binder = viewbinder;
    }
}
