// Stand-in for the app-compat library's activity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * No app-compat delegate or action bar here, unlike the library's activity.
 */
public class AppCompatActivity extends FragmentActivity {
}
