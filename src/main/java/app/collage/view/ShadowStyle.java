package app.collage.view;

import java.io.Serializable;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class ShadowStyle implements Serializable {
    public ShadowStyle(ShadowStyle other) {
    }
}
