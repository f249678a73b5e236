/*
 * Saves the highest level reached in the progress preferences and keeps Level.number in step with
 * it.
 */
package dorsavia.games.pearls;

import android.content.Context;
import android.content.SharedPreferences;

/** The level reached, kept across starts. */
public final class LevelProgress {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("progress", 0);
    }

    /** The stored level and Level.number both become the higher one. */
    public static void sync(Context context) {
        // Taking the max means neither value moves backward: a stored 5 with number 3 sets both to
        // 5.
        int level = Math.max(prefs(context).getInt("level", 1), Level.number);
        prefs(context).edit().putInt("level", level).commit();
        Level.number = level;
    }

    public static void clear(Context context) {
        // A new game starts at level 1, and the next sync stores whatever number has become.
        prefs(context).edit().remove("level").commit();
        Level.number = 1;
    }
}
