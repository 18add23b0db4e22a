package app.collage.view.widget;

import b.j.a.h;

// PLACEHOLDER so that the build compiles; the gallery work replaces it.
public class ViewBinder extends h {
    public interface BinderListener {
    }
}
