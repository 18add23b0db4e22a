// Stand-in for the material library's snackbar manager: shows a snackbar and hides it after its
// duration.
package c.d.a.b.m;

import android.os.Handler;
import android.os.Looper;

public class p {
    static final p instance = new p();
    final Handler handler = new Handler(Looper.getMainLooper());

    public static p a() {
        return instance;
    }

    /** Shows the snackbar; -1 short, 0 long, -2 never hides, else milliseconds. */
    public void a(int duration, b callback) {
        callback.show();
        if (duration != -2) {
            handler.postDelayed(callback::dismiss, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public interface b {
        void show();

        void dismiss();
    }
}
