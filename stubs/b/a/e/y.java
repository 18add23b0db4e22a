// Stand-in for the support library's compat seek bar.
package b.a.e;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class y extends SeekBar {
    public y(Context context) {
        super(context);
    }

    public y(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
