// Stand-in for the support library's fragment, on the framework's Fragment.
package b.j.a;

import android.app.Fragment;

public class h extends Fragment {
    /** Delivers a permission result to this fragment. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
