/*
 * init() must follow ScreenManager.setActivity(), because it copies the activity from there.
 * load() must follow Graphics.load() and the setting of Tutorial.font, because InfoScreen builds a
 * MenuButton. onMoreButton() shows the one InfoScreen and sets its isShown flag.
 */
package dorsavia.games.pearls.utils;

import dorsavia.games.pearls.PearlsActivity;
import dorsavia.games.pearls.ScreenManager;
import dorsavia.games.pearls.screens.InfoScreen;

public final class AppActions {
    private static PearlsActivity activity;
    private static InfoScreen infoScreen;

    public static void init() {
        activity = ScreenManager.getInstance().getActivity();
    }

    public static void load() {
        infoScreen = new InfoScreen();
    }

    public static void onMoreButton() {
        ScreenManager.getInstance().show(infoScreen);
        InfoScreen.isShown = true;
    }

    /** Back at the menu's root leaves the game. */
    public static void onMenuBack() {
        activity.finish();
    }
}
