// Stand-in for the support library's fragment-hosting activity: hands fragments to the framework's
// FragmentManager and keeps the table of fragment requests that MainActivity reads.
package support.widget.host;

import android.app.Activity;
import android.util.SparseArray;

import b.j.a.h;
import b.j.a.u;

public class HostComponent extends Activity {
    /** The fragment controller. */
    public final Controller c_4 = new Controller();
    /** Fragments (by who) waiting for a request's result, keyed by request index. */
    public final Requests l = new Requests();

    /** The fragment manager. */
    public u d() {
        return new u(getFragmentManager());
    }

    public class Controller {
        /** Marks the state as not saved; the framework manager tracks that itself. */
        public void c() {
        }

        /** The added fragment whose who (its tag here) is given, or null. */
        public h a(String who) {
            return d().a(who);
        }
    }

    public static class Requests extends SparseArray<String> {
        public String a(int index) {
            return valueAt(index);
        }

        public void c(int index) {
            removeAt(index);
        }
    }
}
