// Stand-in for the app-compat library's resource ids.
package androidx.appcompat;

public final class R {
    public static final class attr {
        public static final int seekBarStyle = android.R.attr.seekBarStyle;
    }
}
