// Stand-in for the support library's compat image view.
package b.a.e;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class s extends ImageView {
    public s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
