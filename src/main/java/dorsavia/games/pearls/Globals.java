/*
 * Keeps one Context in a static field, set by ContextSetup.init and read by PlayGamesData.
 */
package dorsavia.games.pearls;

import android.content.Context;

public final class Globals {
    public static Context context;
}
