/*
 * Checks that the reached level lasts to a new launch, and that pending scores and achievements go
 * out once when signed in. The submitted and unlocked lists are read through the two fields below.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProgressTest extends GameTest {
    private final com.google.android.gms.games.b.Leaderboards leaderboards = com.google.android.gms.games.b.j;
    private final com.google.android.gms.games.b.Achievements achievements = com.google.android.gms.games.b.g;

    @Test
    public void levelReachedIsStoredOnTheWayToTheMenuAndComesBackNewGameClearsIt() {
        launch();
        play();
        ScreenManager.getInstance().levelWon = true;
        activity.onBackPressed();
        tick();
        // Reset to 1 as a new process would be; launch() must then bring back the stored 2.
        Level.number = 1; // a new process
        launch();
        assertEquals(2, Level.number);
        tap(MainMenu.playButton);
        tap(MainMenu.newGameButton);
        assertEquals(1, Level.number);
        assertFalse(activity.getSharedPreferences("progress", 0).contains("level"));
    }

    @Test
    public void signInSendsWhatIsPendingOnceAndSignOutFollows() {
        launch();
        PlayGamesData data = PlayGamesData.getInstance();
        data.firstPendingScore = 500;
        data.secondPendingScore = 4;
        data.unlocked[0] = true;
        // Only achievement 0 is unlocked and unreported, so sign-in sends the two scores and one
        // achievement.
        data.unlocked[1] = data.reported[0] = data.reported[1] = false;
        tap(MainMenu.signInButton);
        assertTrue(activity.isSignedIn());
        assertEquals("Sign out", MainMenu.signInButton.label.text);
        assertEquals(Arrays.asList("leaderboard_best_score=500", "leaderboard_level_reached=4"), leaderboards.submitted);
        assertEquals(Collections.singletonList("achievement_first_level"), achievements.unlocked);
        tap(MainMenu.signInButton);
        assertFalse(activity.isSignedIn());
        assertEquals("Sign in", MainMenu.signInButton.label.text);
        // Signing in again sends nothing new: the sizes stay at 2 and 1, so the items already sent
        // count as reported.
        tap(MainMenu.signInButton);
        assertEquals(2, leaderboards.submitted.size());
        assertEquals(1, achievements.unlocked.size());
    }

    @Test
    public void pendingDataWaitsAcrossActivitiesWhileSignedOut() {
        launch();
        PlayGamesData data = PlayGamesData.getInstance();
        data.firstPendingScore = 700;
        // Signed out, nothing is submitted; zeroing the field and launching again shows that the
        // 700 was kept and loaded back.
        activity.syncAchievements();
        assertTrue(leaderboards.submitted.isEmpty());
        data.firstPendingScore = 0;
        launch();
        assertEquals(700, data.firstPendingScore);
    }

    @Test
    public void achievementsOpenOnlyWhenSignedIn() {
        launch();
        tap(MainMenu.achievementsButton);
        // Signed out, the button starts nothing; signed in, it starts an activity for result with
        // request code 5001.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        tap(MainMenu.signInButton);
        tap(MainMenu.achievementsButton);
        assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
