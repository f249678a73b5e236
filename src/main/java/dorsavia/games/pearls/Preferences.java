/*
 * Wraps the settings preferences file with boolean reads and writes; init must run before any get
 * or set.
 */
package dorsavia.games.pearls;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's settings; each defaults to on. */
public final class Preferences {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("settings", 0);
    }

    public static boolean getBoolean(String key) {
        // A key never set reads true, which is why sound and vibration start on.
        return prefs.getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
