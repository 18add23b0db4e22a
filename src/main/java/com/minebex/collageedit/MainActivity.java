/*
 * Home screen activity that binds its cards and share button to click listeners, sets up OneSignal
 * push from manifest meta-data, and provides a check that requests storage permissions. onCreate
 * must call bindViews before any listener is attached, because the card fields are null until
 * then. A permission answer that carries storagePermissionRequestCode leads to
 * setupGalleryFragment, which adds or reattaches the gallery fragment under one tag. onBackPressed
 * looks up that same tag to leave gallery selection before running the two-press exit check.
 */
package com.minebex.collageedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.collage.view.MoreAppsClickListener;
import app.collage.view.OpenSavedClickListener;
import app.collage.view.PermissionClickListener;
import app.collage.view.RateAppClickListener;
import app.collage.view.ShareAppClickListener;
import app.collage.view.ComponentBinder;
import app.collage.view.gallery.ViewBinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;
import com.minebex.collagemaker.collageedit.R;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public CardView savedCard;
    public CardView layoutCollege;
    public RelativeLayout mainLayout;
    public CardView moreAppsCard;
    public CardView rateCard;
    /**
     * Time in milliseconds of the last back press that reached the exit check; it is zero at
     * start, so the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    /**
     * Used both when asking for storage access and when recognising the answer in
     * onRequestPermissionsResult, so the two uses must stay equal.
     */
    public int storagePermissionRequestCode = 11;

    /**
     * The fragment last set up by setupGalleryFragment; null until that method runs.
     */
    public ViewBinder galleryFragment;

    /**
     * Shows the gallery fragment, adding it on first use and reattaching it afterwards.
     */
    public void setupGalleryFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        // The tag links this lookup with onBackPressed, and a second call finds the existing
        // instance and reattaches it instead of adding another.
        ViewBinder fragment = (ViewBinder) fm.findFragmentByTag(
                "myFragmentTag");
        // could be null if not instantiated yet
        if (fragment == null) {
            // single instantiation
            fragment = new ViewBinder();
            BackStackRecord ft = new BackStackRecord((FragmentManagerImpl) fm);
            // operation 1 adds the fragment to the container
            ft.doAddOp(R.id.gallery_fragment_container, fragment,
                    "myFragmentTag", 1);
            // commit schedules the add rather than running it at once, so the fragment's views may
            // not exist yet when the binder is wired just below.
            ft.commit();

            // bind UI to gallery
            ComponentBinder mUIBinder = new ComponentBinder(null, this, fragment);
            // The binder is wired only when the fragment is created here; a reattached fragment
            // keeps the binder it got then.
            fragment.componentBinder = mUIBinder;
            // Raises the container above its sibling views so the gallery draws over them.
            findViewById(R.id.gallery_fragment_container).bringToFront();
        } else {
            // reattach
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.attach(fragment);
            ft.commit();
        }
        galleryFragment = fragment;
        // Selection, multi-select and preview are switched off on every call, so a reattached
        // fragment also starts with them off.
        galleryFragment.selectionEnabled = false;
        galleryFragment.multiSelectEnabled = false;
        galleryFragment.previewEnabled = false;
        // State moves from INIT to READY, with the selection bar refresh and the reloadPending
        // reset in between.
        galleryFragment.setState(ViewBinder.STATE_INIT);
        // refresh the selection bar when the fragment already holds a selection
        if (galleryFragment.selectedIds != null && galleryFragment.selectedIds.size() > galleryFragment.minSelection) {
            galleryFragment.updateSelectionBar();
        } else if (galleryFragment.selectionBar != null &&
                galleryFragment.selectionBar.getChildCount() > galleryFragment.minSelection) {
            // Reached when selectedIds is null or not above minSelection but the bar still holds
            // more views than that, e.g. minSelection 0, no ids and two bar children; the bar is
            // refreshed to match.
            galleryFragment.updateSelectionBar();
        }
        galleryFragment.reloadPending = false;
        galleryFragment.setState(ViewBinder.STATE_READY);
    }

    @Override
    public void onBackPressed() {
        ViewBinder fragmentByTag = (ViewBinder) this.getSupportFragmentManager()
                .findFragmentByTag("myFragmentTag");
        // Back first leaves selection mode in the gallery; the exit check runs only when nothing
        // is being selected.
        if (fragmentByTag != null && fragmentByTag.isSelecting()) {
            fragmentByTag.exitSelection();
        } else {
            // Two presses within 2000 ms exit: with the last press at 10,000 and now 11,500,
            // 12,000 > 11,500 opens the home screen, while at 12,500 the hint shows again.
            if (this.lastBackPressTime + 2000L > System.currentTimeMillis()) {
                // Opens the launcher without finishing this activity.
                Intent homeScreen = new Intent("android.intent.action.MAIN");
                homeScreen.addCategory("android.intent.category.HOME");
                homeScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(homeScreen);
            } else {
                Snackbar snackbar = Snackbar.make(
                        this.mainLayout,
                        "Press Again to Exit",
                        Snackbar.LENGTH_SHORT
                );
                // show the snackbar; it stays indefinitely while touch exploration is on
                SnackbarManager.getInstance().show(
                        snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()
                                ? Snackbar.LENGTH_INDEFINITE : snackbar.duration,
                        snackbar.managerCallback);
            }

           // Recorded after both the hint and the exit, so each press starts a new two-second
           // window.
           this.lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the listeners below, which call methods on the bound fields.
        bindViews();
        OneSignal.Builder init = OneSignal.startInit(this);
        // Keeps the display option from the previous builder when it asked for it to be carried
        // over, then installs the new builder.
        OneSignal.Builder preInit = OneSignal.mInitBuilder;
        if (preInit.mDisplayOptionCarryOver)
            init.mDisplayOption = preInit.mDisplayOption;
        OneSignal.mInitBuilder = init;

        OneSignal.Builder config = OneSignal.mInitBuilder;
        Context context = config.mContext;
        // The context is taken out of the builder and cleared there; init below receives it
        // directly.
        config.mContext = null;

        try {
            // Any failure here, including a missing meta-data bundle, is printed and skipped, and
            // the screen carries on without push setup.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // strip the 4-character prefix of the stored value
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String appId = bundle.getString("onesignal_app_id");

            OneSignal.init(context, googleProjectNumber, appId);

        } catch (Throwable e) {
            e.printStackTrace();
        }


        this.layoutCollege.setOnClickListener(new PermissionClickListener(this));
        this.moreAppsCard.setOnClickListener(new MoreAppsClickListener(this));
        this.rateCard.setOnClickListener(new RateAppClickListener(MainActivity.this));
        this.savedCard.setOnClickListener(new OpenSavedClickListener(MainActivity.this));

        ((ImageButton)findViewById(R.id.share)).setOnClickListener(new ShareAppClickListener(MainActivity.this));
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Marks fragment state as not saved before any fragment receives the result.
        this.mFragments.noteStateNotSaved();

        // forward the result to the fragment that made the request
        int index = (requestCode >> 16) & 0xffff;
        // The upper 16 bits hold a 1-based index into pending fragment requests, and zero means
        // the activity asked itself: 0x0002000B gives slot 1, and the fragment sees code 0x000B.
        if (index != 0) {
            index--;

            String who = this.mPendingFragmentActivityResults.valueAt(index);
            // The slot is used up here, whether or not the fragment is still found.
            this.mPendingFragmentActivityResults.removeAt(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else {
                Fragment frag = this.mFragments.findFragmentByWho(who);
                if (frag == null) {
                    Log.w("FragmentActivity","Activity result no fragment exists for who: " + who);
                } else {
                    frag.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
                }
            }
        }

        // Compared with the full code, so a result carrying fragment bits in its upper half never
        // matches here.
        if (requestCode == this.storagePermissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (permissions.length > 0 && ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                setupGalleryFragment();
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static entry point for callers that hold the activity; it returns true only when both
     * storage permissions are already held.
     */
    public static boolean ensureStoragePermissions(MainActivity activity) {
        return activity.checkAndRequestStoragePermissions();
    }

    /**
     * Returns true when read and write are both granted; otherwise it requests just the missing
     * ones and returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public final boolean checkAndRequestStoragePermissions() {
        int readExternalStorageAccess = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorageAccess = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If storage permission is not given then request for External Storage Permission
        List<String> permissionsNeeded = new ArrayList<>();

        if (readExternalStorageAccess != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExternalStorageAccess != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionsNeeded.isEmpty()) {
            return true;
        }


        ActivityCompat.requestPermissions(MainActivity.this,
                permissionsNeeded.toArray(new String[permissionsNeeded.size()]),storagePermissionRequestCode);
        return false;
    }

    /**
     * Fills the card and layout fields from activity_main; the share button is looked up
     * separately in onCreate.
     */
    public void bindViews() {
        layoutCollege =  findViewById(R.id.layout_college);
        mainLayout = findViewById(R.id.mainLayout);
        moreAppsCard = findViewById(R.id.more_apps);
        rateCard = findViewById(R.id.rate);
        savedCard = findViewById(R.id.saved);
    }
}
