package app.collage.view.cell;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class MaskLoader {
    public interface MaskListener {
    }
}
