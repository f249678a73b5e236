/*
 * Builds the menu scene with three button groups, plus an update callback that passes each group
 * its flag. The root gets true only when neither the submenu nor settings is open. Play, Settings,
 * Continue, New game and the two toggles go through LISTENER, while sign-in, achievements and more
 * use the activity as their listener. Continue and New game leave for the activity's game scene
 * and start a level. create must run before show or any click.
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.ui.MenuButton;
import dorsavia.games.pearls.ui.MenuButtonListener;

/** The main menu: its root, the Play submenu and the settings each show when their flag says. */
public final class MainMenu {
    public static org.anddev.andengine.d.d.b scene;
    public static boolean isVisible, submenuOpen, settingsOpen;
    public static MenuButton signInButton, achievementsButton, moreButton;
    static MenuButton playButton, settingsButton, continueButton, newGameButton, soundButton, vibrationButton;
    private static GameLayer root, submenu, settings;
    private static PearlsActivity activity;
    private static org.anddev.andengine.c.a_2 engine;

    private static final MenuButtonListener LISTENER = new MenuButtonListener() {
        @Override
        public boolean onMenuButtonClicked(MenuButton button) {
            if (button == playButton) {
                // The flags are only set here; the update callback hands them to the layers on its
                // next run.
                submenuOpen = true;
            } else if (button == settingsButton) {
                settingsOpen = true;
            } else if (button == soundButton || button == vibrationButton) {
                String key = button == soundButton ? "setting_sound" : "setting_vibration";
                // Preferences default to true, so the first press on a key never set stores false.
                Preferences.setBoolean(key, !Preferences.getBoolean(key));
                // Flags.init reloads both switches, so Flags matches what was just stored.
                Flags.init();
                activity.onResumeGame(); // applies the sound setting to the engine
                labelSettings();
            } else {
                // Only Continue and New game reach here. New game clears saved progress, so
                // Level.number is back to 1 before startNewLevel.
                if (button == newGameButton)
                    LevelProgress.clear(activity);
                submenuOpen = false;
                isVisible = false;
                engine.setScene(activity.engineScene);
                activity.startNewLevel();
            }
            // Every click is reported as handled.
            return true;
        }
    };

    public static void create(PearlsActivity pActivity, org.anddev.andengine.c.a_2 pEngine) {
        activity = pActivity;
        engine = pEngine;
        scene = new org.anddev.andengine.d.d.b();
        scene.a(activity.background);
        root = new GameLayer();
        submenu = new GameLayer();
        settings = new GameLayer();
        scene.b(root);
        scene.b(submenu);
        scene.b(settings);
        playButton = button(root, 0, "Play", LISTENER);
        settingsButton = button(root, 1, "Settings", LISTENER);
        // These three take the activity as their listener, so their clicks never reach LISTENER;
        // the sign-in label comes from the current sign-in state.
        signInButton = button(root, 2, activity.isSignedIn() ? "Sign out" : "Sign in", activity);
        achievementsButton = button(root, 3, "Achievements", activity);
        moreButton = button(root, 4, "More", activity);
        continueButton = button(submenu, 0, "Continue", LISTENER);
        newGameButton = button(submenu, 1, "New game", LISTENER);
        soundButton = button(settings, 0, "", LISTENER);
        vibrationButton = button(settings, 1, "", LISTENER);
        // labelSettings needs both toggle buttons, so it runs after they are built.
        labelSettings();
        engine.registerUpdate(new Runnable() {
            @Override
            public void run() {
                root.a(!submenuOpen && !settingsOpen);
                submenu.a(submenuOpen);
                settings.a(settingsOpen);
            }
        });
    }

    private static MenuButton button(GameLayer group, int slot, String text, MenuButtonListener listener) {
        // Buttons stack 110 pixels apart from y = 150: slot 0 sits at 150 and slot 4 at 590.
        MenuButton button = new MenuButton(140, 150 + slot * 110, text, listener, scene);
        group.b(button);
        return button;
    }

    private static void labelSettings() {
        soundButton.setText("Sound: " + (Flags.soundEnabled ? "on" : "off"));
        vibrationButton.setText("Vibration: " + (Flags.vibrationEnabled ? "on" : "off"));
    }

    public static void show() {
        isVisible = true;
        engine.setScene(scene);
    }

    public static void onSignedIn() {
        // The null check lets a sign-in that finishes before create do nothing instead of failing.
        if (signInButton != null)
            signInButton.setText("Sign out");
    }

    public static void onSignedOut() {
        if (signInButton != null)
            signInButton.setText("Sign in");
    }
}
