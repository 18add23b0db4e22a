// Stand-in for the material library's snackbar manager: shows a snackbar and hides it after its
// duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

public class SnackbarManager {
    static final SnackbarManager instance = new SnackbarManager();
    final Handler handler = new Handler(Looper.getMainLooper());

    public static SnackbarManager getInstance() {
        return instance;
    }

    /** Shows the snackbar; -1 short, 0 long, -2 never hides, else milliseconds. */
    public void show(int duration, Callback callback) {
        // No queue, so each bar shows at once, where the library shows one at a time.
        callback.show();
        if (duration != Snackbar.LENGTH_INDEFINITE) {
            handler.postDelayed(callback::dismiss, duration == Snackbar.LENGTH_SHORT ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public interface Callback {
        void show();

        void dismiss();
    }
}
