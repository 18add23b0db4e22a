// Stand-in for the support library's fragment manager implementation.
package b.j.a;

import android.app.FragmentManager;

public class u extends n {
    public u(FragmentManager manager) {
        super(manager);
    }
}
