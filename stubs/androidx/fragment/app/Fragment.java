// Stand-in for the fragment library's fragment, on the framework's Fragment.
package androidx.fragment.app;

/**
 * Built on the framework Fragment here, unlike the library's own class.
 */
public class Fragment extends android.app.Fragment {
}
