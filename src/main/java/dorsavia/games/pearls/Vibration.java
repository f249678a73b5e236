/*
 * init() must run with a Context before vibrate(), which asks the system Vibrator for a 300 ms
 * vibration.
 */
package dorsavia.games.pearls;

import android.content.Context;
import android.os.Vibrator;

public final class Vibration {
    private static Vibrator vibrator;

    public static void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate() {
        vibrator.vibrate(300);
    }
}
