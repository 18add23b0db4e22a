// Stand-in for the support library's fragment manager, handing on to the framework's.
package b.j.a;

import android.app.FragmentManager;

public class n {
    public final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment with this tag, or null. */
    public h a(String tag) {
        return (h) manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public A a() {
        return new A(manager);
    }
}
