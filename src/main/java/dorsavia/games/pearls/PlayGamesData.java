/*
 * A single shared record of scores and achievements still to report, stored in the play_games_data
 * preferences. load and save both go through Globals.context, so ContextSetup.init must run first.
 * unlocked and reported are sized from AchievementIds, and each index i is stored under unlocked
 * plus i and reported plus i.
 */
package dorsavia.games.pearls;

import android.content.SharedPreferences;

/** Scores and achievements waiting to be sent to Play Games, kept across starts. */
public final class PlayGamesData {
    private static PlayGamesData instance;
    public long firstPendingScore, secondPendingScore;
    public final boolean[] unlocked = new boolean[AchievementIds.ids.length];
    public final boolean[] reported = new boolean[AchievementIds.ids.length];

    /**
     * synchronized stops two threads from each creating an instance.
     */
    public static synchronized PlayGamesData getInstance() {
        if (instance == null)
            instance = new PlayGamesData();
        return instance;
    }

    private static SharedPreferences prefs() {
        return Globals.context.getSharedPreferences("play_games_data", 0);
    }

    public void load() {
        // Keys never saved read as 0 and false.
        firstPendingScore = prefs().getLong("firstPendingScore", 0);
        secondPendingScore = prefs().getLong("secondPendingScore", 0);
        for (int i = 0; i < unlocked.length; i++) {
            unlocked[i] = prefs().getBoolean("unlocked" + i, false);
            reported[i] = prefs().getBoolean("reported" + i, false);
        }
    }

    public void save() {
        SharedPreferences.Editor editor = prefs().edit().putLong("firstPendingScore", firstPendingScore)
            .putLong("secondPendingScore", secondPendingScore);
        for (int i = 0; i < unlocked.length; i++)
            editor.putBoolean("unlocked" + i, unlocked[i]).putBoolean("reported" + i, reported[i]);
        // commit writes synchronously, so the values are stored when save returns.
        editor.commit();
    }
}
