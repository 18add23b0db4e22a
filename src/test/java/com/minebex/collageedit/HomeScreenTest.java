/*
 * Robolectric tests of MainActivity and the splash that leads to it: store and share links, the
 * saved screen, the double back press, push-service setup from manifest meta-data, and the storage
 * prompt before the collage gallery. home builds a fresh activity for each use. click performs a
 * click, idles the main looper and returns the next intent started through the application, so
 * each check reads what that click launched.
 */
package com.minebex.collageedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.minebex.collagemaker.collageedit.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.onesignal.OneSignal;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The storage pair that the collage card asks for; it is used both when granting and as the
     * permissions in faked results.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensHome() {
        // Nothing starts before the delay; idling the looper for exactly SPLASH_DELAY runs the
        // posted navigation, which starts MainActivity.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinksFallBackToTheWeb() {
        MainActivity activity = home();
        // While intents are not checked for a handler, rate and more-apps send market URIs.
        assertEquals("market://details?id=" + app.getPackageName(),
                click(activity, R.id.rate).getData().toString());
        assertEquals("market://search?q=pub:Minebex", click(activity, R.id.more_apps).getData().toString());
        // No store app: only web pages resolve.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                click(activity, R.id.rate).getData().toString());
        assertEquals("http://play.google.com/store/apps/developer?id=Minebex",
                click(activity, R.id.more_apps).getData().toString());
    }

    @Test
    public void shareAndSaved() {
        MainActivity activity = home();
        Intent share = click(activity, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share sends plain text ending in the store details link for this package, and the saved
        // card opens Saved.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + app.getPackageName()));
        assertEquals(Saved.class.getName(), click(activity, R.id.saved).getComponent().getClassName());
    }


    /**
     * Depth-first walk that reports whether any TextView in the tree shows the exit hint.
     */
    static boolean find(View view) {
        if (view instanceof TextView && "Press Again to Exit".contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = home();
        // The first press shows the hint inside mainLayout and starts nothing; 1600 ms of looper
        // time later, the hint is gone.
        activity.onBackPressed();
        assertTrue(find(activity.mainLayout));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(find(activity.mainLayout));
        // Too late for the second press: the hint shows again.
        activity.lastBackPressTime -= 2001;
        activity.onBackPressed();
        assertTrue(find(activity.mainLayout));
        // A press right after the previous one counts as the second, and the activity leaves
        // through an intent with the home category.
        activity.onBackPressed();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pushServiceGetsTheManifestIds() {
        // appId is cleared first, so the check proves that this start set it from the manifest
        // meta-data.
        OneSignal.appId = null;
        home();
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("000000000000", OneSignal.projectNumber);
        // Without meta-data the start goes on and the cards still work.
        OneSignal.appId = null;
        // Nulling metaData on the installed package info removes both ids before the next start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = null;
        MainActivity activity = home();
        assertNull(OneSignal.appId);
        assertEquals(Saved.class.getName(), click(activity, R.id.saved).getComponent().getClassName());
    }

    @Test
    public void collageCardAsksForStorageFirst() {
        MainActivity activity = home();
        click(activity, R.id.layout_college);
        // Without storage permission, the card requests it with code 11 and adds no gallery
        // fragment.
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        // Denied results (-1) show a toast and still add no fragment. After the grant, results of
        // 0 show a toast and attach galleryFragment in its container.
        activity.onRequestPermissionsResult(11, STORAGE, new int[] {-1, -1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(11, STORAGE, new int[] {0, 0});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        android.app.Fragment gallery = activity.getFragmentManager().findFragmentById(R.id.gallery_fragment_container);
        assertSame(activity.galleryFragment, gallery);
        // Closed, then opened again: the same fragment comes back.
        activity.getFragmentManager().beginTransaction().detach(gallery).commitNow();
        click(activity, R.id.layout_college);
        assertSame(gallery, activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        assertFalse(gallery.isDetached());
    }
}
