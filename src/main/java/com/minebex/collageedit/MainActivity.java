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

import androidx.cardview.widget.CardView;

import b.a.a.m;
import b.j.a.A;
import b.j.a.h;
import b.j.a.n;
import b.j.a.u;

import app.collage.view.MoreAppsClickListener;
import app.collage.view.OpenSavedClickListener;
import app.collage.view.PermissionClickListener;
import app.collage.view.RateAppClickListener;
import app.collage.view.ShareAppClickListener;
import app.collage.view.ComponentBinder;
import app.collage.view.gallery.ViewBinder;

import c.d.a.b.m.p;
import c.e.Qa;

import com.google.android.material.snackbar.Snackbar;
import com.minebex.collagemaker.collageedit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: opens the collage flow behind a storage-permission check, shows saved work and
 * hosts the gallery fragment.
 */
public class MainActivity extends m  {
    public CardView savedCard;
    public CardView layoutCollege;
    public RelativeLayout mainLayout;
    public CardView moreAppsCard;
    public CardView rateCard;
    public long lastBackPressTime = 0;

    /**
     * Kept within the low 16 bits, so the upper half stays 0 and onRequestPermissionsResult treats
     * it as this activity's own request.
     */
    public int storagePermissionRequestCode = 11;

    public ViewBinder galleryFragment;

    /**
     * Shows the gallery fragment, adding it on first use and reattaching it afterwards.
     */
    public void setupGalleryFragment() {
        // The tag below must match the lookup in onBackPressed, which finds the fragment the same
        // way.
        n fm = this.d();
        ViewBinder fragment = (ViewBinder) fm.a(
                "myFragmentTag");
        // could be null if not instantiated yet
        if (fragment == null) {
            // single instantiation
            fragment = new ViewBinder();
            b.j.a.a_2 ft = new b.j.a.a_2((u) fm);
            // operation 1 adds the fragment to the container
            ft.a(R.id.gallery_fragment_container, fragment,
                    "myFragmentTag", 1);
            ft.b();

            // bind UI to gallery
            ComponentBinder mUIBinder = new ComponentBinder(null, this, fragment);
            fragment.componentBinder = mUIBinder;
            findViewById(R.id.gallery_fragment_container).bringToFront();
        } else {
            // reattach
            A ft =  this.d().a();
            ft.c(fragment);
            ft.b();
        }
        // These flags and the state are reset on every call, whether the fragment was just added
        // or reattached.
        galleryFragment = fragment;
        galleryFragment.selectionEnabled = false;
        galleryFragment.multiSelectEnabled = false;
        galleryFragment.previewEnabled = false;
        galleryFragment.setState(ViewBinder.STATE_INIT);
        // refresh the selection bar when the fragment already holds a selection
        if (galleryFragment.selectedIds != null && galleryFragment.selectedIds.size() > galleryFragment.minSelection) {
            galleryFragment.updateSelectionBar();
        } else if (galleryFragment.selectionBar != null &&
                galleryFragment.selectionBar.getChildCount() > galleryFragment.minSelection) {
            galleryFragment.updateSelectionBar();
        }
        // The state moves from STATE_INIT to STATE_READY only after the selection bar is
        // refreshed.
        galleryFragment.reloadPending = false;
        galleryFragment.setState(ViewBinder.STATE_READY);
    }

    @Override
    public void onBackPressed() {
        // While the gallery is selecting, back only ends the selection and leaves the exit timer
        // alone.
        ViewBinder fragmentByTag = (ViewBinder) this.d()
                .a("myFragmentTag");
        if (fragmentByTag != null && fragmentByTag.isSelecting()) {
            fragmentByTag.exitSelection();
        } else {
            // A second press within 2000 ms of the last one sends the user to the home screen.
            // Example: a press at t=1000 and another at t=2500 exits, while a second press at
            // t=3500 only shows the hint again.
            if (this.lastBackPressTime + 2000L > System.currentTimeMillis()) {
                Intent homeScreen = new Intent("android.intent.action.MAIN");
                homeScreen.addCategory("android.intent.category.HOME");
                homeScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(homeScreen);
            } else {
                Snackbar snackbar = Snackbar.a(
                        this.mainLayout,
                        "Press Again to Exit",
                        -1
                );
                // show the snackbar; it stays indefinitely while touch exploration is on
                p.a().a(snackbar.o && snackbar.n.isTouchExplorationEnabled() ? -2 : snackbar.h, snackbar.l);
            }

           // Updated in both branches, so each press restarts the 2000 ms window.
           this.lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before the listeners below are set, and before any back press uses
        // mainLayout.
        setContentView(R.layout.activity_main);
        bindViews();
        Qa.b_2 init = Qa.e(this);
        Qa.b_2 preInit = Qa.C;
        if (preInit.i)
            init.j_2 = preInit.j_2;
        Qa.C = init;

        Qa.b_2 config = Qa.C;
        // Read the context before the field is cleared on the next line. Reversing the two would
        // pass null below.
        Context context = config.a;
        config.a = null;

        // Any failure, including a missing metadata bundle, is printed and skipped, so the click
        // listeners are still set up.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // strip the 4-character prefix of the stored value
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String appId = bundle.getString("onesignal_app_id");

            Qa.a(context, googleProjectNumber, appId);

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
        this.c_4.c();

        // forward the result to the fragment that made the request
        int index = (requestCode >> 16) & 0xffff;
        if (index != 0) {
            index--;

            String who = this.l.a(index);
            this.l.c(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else {
                h frag = this.c_4.a(who);
                if (frag == null) {
                    Log.w("FragmentActivity","Activity result no fragment exists for who: " + who);
                } else {
                    frag.a(requestCode & '\uffff', permissions, grantResults);
                }
            }
        }

        // Only the current state of the first requested permission decides whether the gallery is
        // shown.
        if (requestCode == this.storagePermissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (permissions.length > 0 && b.g.b.a_2.a(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                setupGalleryFragment();
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static entry point that lets callers holding the activity run the same check.
     */
    public static boolean ensureStoragePermissions(MainActivity activity) {
        return activity.checkAndRequestStoragePermissions();
    }

    /**
     * Returns true only when both storage permissions are already held. Otherwise it requests just
     * the missing ones and returns false, and the answer arrives in onRequestPermissionsResult
     * with code 11.
     */
    public final boolean checkAndRequestStoragePermissions() {
        int readExternalStorageAccess = b.g.b.a_2.a(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorageAccess = b.g.b.a_2.a(this,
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


        b.g.a.b_2.a(MainActivity.this,
                permissionsNeeded.toArray(new String[permissionsNeeded.size()]),storagePermissionRequestCode);
        return false;
    }

    public void bindViews() {
        layoutCollege =  findViewById(R.id.layout_college);
        mainLayout = findViewById(R.id.mainLayout);
        moreAppsCard = findViewById(R.id.more_apps);
        rateCard = findViewById(R.id.rate);
        savedCard = findViewById(R.id.saved);
    }
}
