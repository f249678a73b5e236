/*
 * Base class for the game's Robolectric tests. newProcess() clears the statics and the recorded
 * call lists, and launch() drives the activity to the menu. touch(), tap() and tapAt() send motion
 * events straight into the engine, and tick() lets posted work run.
 */
package dorsavia.games.pearls;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dorsavia.games.pearls.screens.InfoScreen;

/** Starts the game as Android does and plays it through the engine's touch dispatch. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    ActivityController<PearlsActivity> controller;
    PearlsActivity activity;

    /** The game's statics outlive an activity; each test starts as a new process would. */
    @Before
    public void newProcess() {
        Level.number = 1;
        MainMenu.submenuOpen = MainMenu.settingsOpen = false;
        InfoScreen.isShown = Flags.overlayActive = ScreenManager.getInstance().levelWon = false;
        // These lists keep calls in statics, so they are emptied here; otherwise a test would see
        // the calls of the tests before it.
        com.startapp.android.publish.StartAppAd.calls.clear();
        com.google.android.gms.games.b.j.submitted.clear();
        com.google.android.gms.games.b.g.unlocked.clear();
    }

    /** Past the ad consent: the window gets focus and the engine ticks until the menu shows. */
    PearlsActivity launch() {
        // With the consent flag already false, no consent dialog stops the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("localPreferences", 0).edit()
            .putBoolean("isFirstRunForAdConsent", false).commit();
        controller = Robolectric.buildActivity(PearlsActivity.class).create();
        activity = controller.get();
        // what onCreate calls once its integrity check has passed
        LevelProgress.sync(activity);
        PlayGamesData.getInstance().load();
        controller.start().resume().visible().windowFocusChanged(true);
        tick();
        return activity;
    }

    void tick() {
        // Advances the main looper's clock by 100 ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void touch(int action, float x, float y) {
        activity.engine.onTouch(new org.anddev.andengine.e.a.a_2(action, x, y));
    }

    void tap(org.anddev.andengine.d.b button) {
        // One pixel in from the top-left corner, so the touch falls inside the button although
        // only its position is read.
        tapAt(button.x + 1, button.y + 1);
    }

    void tapAt(float x, float y) {
        touch(ACTION_DOWN, x, y);
        // Down and then up at one point make a press and a release; tick() then runs whatever the
        // release posted.
        touch(ACTION_UP, x, y);
        tick();
    }

    /** Play, then Continue: the stored level starts. */
    void play() {
        tap(MainMenu.playButton);
        tap(MainMenu.continueButton);
    }
}
