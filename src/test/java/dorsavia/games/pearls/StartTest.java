/*
 * Covers the first-run consent flow, the state after loading, the sound setting, the progress
 * dialogs and what destroy() leaves behind.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.startapp.android.publish.StartAppAd;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dorsavia.games.pearls.resources.Graphics;

public class StartTest extends GameTest {
    @Test
    public void firstStartAsksForConsentAcceptGoesOnDeclineLeavesLaterStartsDoNotAsk() {
        ActivityController<PearlsActivity> first = Robolectric.buildActivity(PearlsActivity.class).create();
        // The integrity check makes create() finish the activity; the flag is reset so that what
        // the test sees next comes from the decline.
        assertTrue("the integrity check fails in the host", first.get().isFinishing());
        shadowOf(first.get()).resetIsFinishing();
        first.get().beginUserInitiatedSignIn(); // after a user sign-in in this install, later starts sign in silently
        first.start();
        assertTrue(first.get().consentDialog.isShowing());
        // Declining finishes the activity. The second start accepts, stores the flag as false and
        // signs in silently. The third finds the flag and builds no dialog.
        first.get().consentDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        tick();
        assertTrue(first.get().isFinishing());

        PearlsActivity second = Robolectric.buildActivity(PearlsActivity.class).create().start().get();
        second.consentDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tick();
        assertFalse(second.getSharedPreferences("localPreferences", 0).getBoolean("isFirstRunForAdConsent", true));
        assertTrue("signed in silently", second.isSignedIn());

        assertNull(Robolectric.buildActivity(PearlsActivity.class).create().start().get().consentDialog);
    }

    @Test
    public void loadingEndsAtTheMainMenuWithTheGameBuilt() {
        launch();
        assertSame(MainMenu.scene, activity.engine.getScene());
        assertFalse(activity.loading);
        // When loading is done, every pearl has PlayField.layer as parent, and the complete
        // panel's background has the HUD layer as parent.
        for (Pearl[] column : Board.pearls)
            for (Pearl pearl : column)
                assertSame(PlayField.layer, pearl.parent);
        assertSame(activity.hudLayer, LevelCompletePanel.background.parent);
    }

    @Test
    public void soundSettingMutesTheEngine() {
        launch();
        // onResumeGame() reads the stored setting: off gives volume 0 and Flags.soundEnabled
        // false, on gives volume 1 and true.
        Preferences.setBoolean("setting_sound", false);
        activity.onResumeGame();
        assertEquals(0, activity.engine.g().volume, 0);
        assertFalse(Flags.soundEnabled);
        Preferences.setBoolean("setting_sound", true);
        activity.onResumeGame();
        assertEquals(1, activity.engine.g().volume, 0);
        assertTrue(Flags.soundEnabled);
    }

    @Test
    public void progressDialogsCarryTheirMessages() {
        launch();
        // Dialog ids 12 and 13 build progress dialogs with these messages; id 14 builds none.
        activity.showDialog(12);
        assertEquals("Please wait ...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        activity.showDialog(13);
        assertEquals("Submitting score ...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertNull(activity.onCreateDialog(14));
    }

    @Test
    public void adsGetTheCallsAndDestroyStopsTheEngineAndReleasesTheGraphics() {
        launch();
        play();
        // Pausing and destroying after play must leave the ad calls from creation to close
        // recorded, engine.a() false and the BUTTON region gone.
        controller.pause().destroy();
        assertTrue(StartAppAd.calls.containsAll(Arrays.asList("create", "loadAd", "showAd", "onPause", "close")));
        assertFalse(activity.engine.a());
        assertNull(Graphics.getInstance().getRegion("BUTTON"));
    }
}
