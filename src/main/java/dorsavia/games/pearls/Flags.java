/*
 * Shares game-wide switches; init reloads sound and vibration from Preferences, which must be
 * initialised first.
 */
package dorsavia.games.pearls;

public final class Flags {
    public static boolean soundEnabled = true, vibrationEnabled = true, pauseAllowed, overlayActive;

    public static void init() {
        soundEnabled = Preferences.getBoolean("setting_sound");
        vibrationEnabled = Preferences.getBoolean("setting_vibration");
    }
}
