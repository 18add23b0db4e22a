// Stand-in for the fragment library's fragment-hosting activity: hands fragments to the framework's
// FragmentManager and keeps the table of fragment requests that MainActivity reads.
package androidx.fragment.app;

import android.app.Activity;
import android.util.SparseArray;

public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController();
    /** Fragments (by who) waiting for a request's result, keyed by request index. */
    public final SparseArray<String> mPendingFragmentActivityResults = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call, where the library keeps one manager.
        return new FragmentManagerImpl(getFragmentManager());
    }

    public class FragmentController {
        /** Marks the state as not saved; the framework manager tracks that itself. */
        public void noteStateNotSaved() {
        }

        /** The added fragment whose who (its tag here) is given, or null. */
        public Fragment findFragmentByWho(String who) {
            return getSupportFragmentManager().findFragmentByTag(who);
        }
    }
}
