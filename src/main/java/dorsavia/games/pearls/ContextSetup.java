/*
 * Stores the given Context in Globals.context, which PlayGamesData reads for its preferences; call
 * it before PlayGamesData loads or saves.
 */
package dorsavia.games.pearls;

import android.content.Context;

public final class ContextSetup {
    public static void init(Context context) {
        Globals.context = context;
    }
}
