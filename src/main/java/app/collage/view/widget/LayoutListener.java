package app.collage.view.widget;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class LayoutListener {
    public interface Callback {
    }
}
