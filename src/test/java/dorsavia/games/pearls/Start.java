/*
 * Prints rather than asserts. It runs create() and start(), accepts the consent dialog, and lets
 * the main looper idle. It then finishes the lifecycle and idles one second before printing
 * whether the main menu is up. It presets no consent, so the dialog appears.
 */
package dorsavia.games.pearls;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game in its host as Android does, accepts the consent and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ActivityController<PearlsActivity> controller = Robolectric.buildActivity(PearlsActivity.class).create().start();
        PearlsActivity activity = controller.get();
        // Prints whether create() left the activity finishing, which StartTest expects to be true
        // here.
        System.out.println("Finishing after the integrity check: " + activity.isFinishing());
        activity.consentDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Consent stored, isFirstRunForAdConsent = " + activity
            .getSharedPreferences("localPreferences", 0).getBoolean("isFirstRunForAdConsent", true));
        controller.resume().visible().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Main menu shown: " + (activity.engine.getScene() == MainMenu.scene
            && MainMenu.isVisible) + ", loading: " + activity.loading);
    }
}
