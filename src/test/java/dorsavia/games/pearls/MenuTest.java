/*
 * Drives the main menu, the pause screen and the back key through touches and lifecycle calls, and
 * checks the statics the game exposes.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import dorsavia.games.pearls.screens.InfoScreen;
import dorsavia.games.pearls.screens.PauseScreen;

public class MenuTest extends GameTest {
    @Test
    public void playOpensTheSubmenuContinueStartsTheStoredLevelNewGameTheFirst() {
        // Set as if stored: Continue keeps 3, while New Game, after going back, resets it to 1.
        Level.number = 3;
        launch();
        tap(MainMenu.playButton);
        assertTrue(MainMenu.continueButton.isShown());
        assertFalse(MainMenu.playButton.isShown());
        tap(MainMenu.continueButton);
        assertSame(activity.engineScene, activity.engine.getScene());
        assertFalse(MainMenu.isVisible);
        assertEquals(3, Level.number);
        activity.onBackPressed();
        tick();
        tap(MainMenu.playButton);
        tap(MainMenu.newGameButton);
        assertSame(activity.engineScene, activity.engine.getScene());
        assertEquals(1, Level.number);
    }

    @Test
    public void settingsTogglesChangeTheSettingsAndTheFlags() {
        launch();
        tap(MainMenu.settingsButton);
        // One tap turns sound off in three places: the stored setting, Flags.soundEnabled and the
        // button's text.
        tap(MainMenu.soundButton);
        assertFalse(Preferences.getBoolean("setting_sound"));
        assertFalse(Flags.soundEnabled);
        assertEquals("Sound: off", MainMenu.soundButton.label.text);
        tap(MainMenu.vibrationButton);
        assertFalse(Flags.vibrationEnabled);
    }

    @Test
    public void moreShowsTheInfoScreenWhoseShareButtonSharesTheGame() {
        launch();
        tap(MainMenu.moreButton);
        assertTrue(InfoScreen.isShown);
        // The InfoScreen is read back from what MainMenu.scene.p() returns; its Share tap must
        // start a chooser whose inner intent carries the share text.
        tap(((InfoScreen) MainMenu.scene.p()).shareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this amazing game!"));
    }

    @Test
    public void pauseButtonPausesResumeGoesOnRestartReplays() {
        launch();
        play();
        // The tap at (11, 621) must bring up a PauseScreen, since the next line casts to it; after
        // Restart, pops goes from 5 back to 0.
        tapAt(11, 621);
        PauseScreen pause = (PauseScreen) activity.engineScene.p();
        tap(pause.resumeButton);
        assertFalse(activity.engineScene.o());
        Level.pops = 5;
        tapAt(11, 621);
        tap(((PauseScreen) activity.engineScene.p()).restartButton);
        assertFalse(activity.engineScene.o());
        assertEquals(0, Level.pops);
    }

    @Test
    public void losingFocusPausesPlayButNotTheMenu() {
        launch();
        // Losing focus at the menu leaves MainMenu.scene.o() false, while during play it brings up
        // a PauseScreen.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertFalse(MainMenu.scene.o());
        play();
        tapAt(181, 361); // the goal popup's OK
        controller.windowFocusChanged(false);
        assertTrue(activity.engineScene.p() instanceof PauseScreen);
    }

    @Test
    public void backDuringPlayGoesToTheMenuAfterAdvancingAWonLevel() {
        launch();
        play();
        // A level marked as won before back is advanced on the way to the menu, so level 1 becomes
        // 2.
        ScreenManager.getInstance().levelWon = true;
        activity.onBackPressed();
        tick();
        assertTrue(MainMenu.isVisible);
        assertSame(MainMenu.scene, activity.engine.getScene());
        assertEquals(2, Level.number);
    }

    @Test
    public void backClosesTheTopOverlayThenLeavesTheGame() {
        launch();
        play();
        activity.onBackPressed();
        tick();
        // create() already leaves the activity finishing, as StartTest shows, so the flag is reset
        // and the last checks see only what back does.
        shadowOf(activity).resetIsFinishing();
        tap(MainMenu.moreButton);
        // Each back closes one thing, top first: the InfoScreen, the goal popup left from play(),
        // a BonusPopup, the Play submenu, the settings. Only the back after those finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(InfoScreen.isShown || MainMenu.scene.o());
        assertTrue("the level's goal", InfoPopup.isShowing);
        activity.onBackPressed();
        assertFalse(InfoPopup.isShowing);
        BonusPopup.show(1, 2);
        activity.onBackPressed();
        assertFalse(BonusPopup.isShowing);
        tap(MainMenu.playButton);
        activity.onBackPressed();
        assertFalse(MainMenu.submenuOpen);
        tick();
        tap(MainMenu.settingsButton);
        activity.onBackPressed();
        assertFalse(MainMenu.settingsOpen);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
