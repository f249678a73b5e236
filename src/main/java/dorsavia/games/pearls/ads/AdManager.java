/*
 * Wraps one StartAppAd built by attach(); onSceneLoaded() loads it and onLevelStart() shows it,
 * and both need attach() first because they do not check for null.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

import com.startapp.android.publish.StartAppAd;

/** The game's ads over StartApp; pause, resume and destroy may come before attach(). */
public final class AdManager {
    private static AdManager instance;
    private StartAppAd ad;

    public static synchronized AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public void attach(Activity activity) {
        ad = new StartAppAd(activity);
    }

    public void onSceneLoaded() {
        ad.loadAd();
    }

    public void onLevelStart() {
        ad.showAd();
    }

    public void pause() {
        if (ad != null)
            ad.onPause();
    }

    public void resume() {
        if (ad != null)
            ad.onResume();
    }

    public void destroy() {
        if (ad != null)
            ad.close();
        // Clearing the field makes later pause and resume calls skip the ad, and a new attach()
        // builds a fresh one.
        ad = null;
    }
}
