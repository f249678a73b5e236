/*
 * Owns the HUD shared by the popups and a message panel on it, with an OK button whose release
 * calls close. loadResources creates the textures and regions. create then builds the HUD, panel,
 * label and button and ends by calling close. BonusPopup.create attaches to hud afterwards, so
 * this create must run first. show and close keep isShowing in step with what they pass to the
 * panel.
 */
package dorsavia.games.pearls;

import android.content.Context;

import dorsavia.games.pearls.ui.SpriteButton;
import dorsavia.games.pearls.ui.SpriteButtonListener;

/** A message with an OK button on the camera's HUD, above every scene. */
public final class InfoPopup {
    public static boolean isShowing;
    /** The HUD that the camera shows. */
    public static org.anddev.andengine.d.d.b hud;
    public static org.anddev.andengine.opengl.c.a.a.a_2 texture, buttonTexture;
    private static org.anddev.andengine.opengl.c.d.b panelRegion, buttonRegion;
    private static org.anddev.andengine.d.f.c panel;
    private static org.anddev.andengine.d.e.a label;

    /**
     * show only replaces the text, so a second call before OK overwrites the first message.
     */
    static void show(String text) {
        label.a(text);
        panel.a(true);
        isShowing = true;
    }

    public static void close() {
        panel.a(false);
        isShowing = false;
    }

    public static void loadResources(Context context, org.anddev.andengine.c.a_2 engine) {
        texture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.d_2.f);
        buttonTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 64, org.anddev.andengine.opengl.c.d_2.f);
        panelRegion = org.anddev.andengine.opengl.c.a.a.b.a(texture, context, "gfx/popup/info.png", 0, 0);
        buttonRegion = org.anddev.andengine.opengl.c.a.a.b.a(buttonTexture, context, "gfx/popup/ok.png", 0, 0);
    }

    public static void create(org.anddev.andengine.b.a camera, org.anddev.andengine.opengl.b.a font) {
        hud = new org.anddev.andengine.d.d.b();
        panel = new org.anddev.andengine.d.f.c(40, 250, panelRegion);
        label = new org.anddev.andengine.d.e.a(60, 280, font, "");
        panel.b(label);
        panel.b(new SpriteButton(180, 360, buttonRegion, new SpriteButtonListener() {
            @Override
            public boolean onButtonDown(SpriteButton button) {
                return false;
            }

            @Override
            public boolean onButtonUp(SpriteButton button) {
                // The panel closes on release, not on press.
                close();
                return true;
            }
        }, hud));
        hud.b(panel);
        // Ends closed, so the panel takes part only after a show call.
        close();
    }
}
