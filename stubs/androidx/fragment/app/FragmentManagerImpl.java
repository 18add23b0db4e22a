// Stand-in for the fragment library's fragment manager implementation.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(android.app.FragmentManager manager) {
        super(manager);
    }
}
