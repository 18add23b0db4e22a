// Stand-in for the support library's attribute ids.
package b.a;

public final class a_2 {
    public static final int seekBarStyle = android.R.attr.seekBarStyle;
}
