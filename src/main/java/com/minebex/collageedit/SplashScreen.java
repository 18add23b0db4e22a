/*
 * Launch activity that shows the splash layout and, SPLASH_DELAY milliseconds later, runs a
 * SplashNavigator built from itself on the main thread.
 */
package com.minebex.collageedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.collage.view.SplashNavigator;

import com.minebex.collagemaker.collageedit.R;

/**
 * Launcher: shows the splash layout, then opens the home screen after a short delay.
 */
public class SplashScreen extends Activity {
    public static final long SPLASH_DELAY = 1500L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posting to the main looper keeps navigation on the UI thread, and tests advance that
        // looper by SPLASH_DELAY to trigger it.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_DELAY);
    }
}
