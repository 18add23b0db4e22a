package app.collage.view;

import android.content.Intent;

import com.minebex.collageedit.MainActivity;
import com.minebex.collageedit.SplashScreen;

/**
 * Change screen for splashscreen.
 */
public class SplashNavigator implements Runnable {
    public final SplashScreen splashScreen;

    /**
     * @param splashScreen an instance of the base activity
     */
    public SplashNavigator(SplashScreen splashScreen) {
            super();
            this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
            // Opens MainActivity from the splash screen; the splash screen is not finished here.
            splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
    }

}
