/*
 * Loads the BUTTON and BUTTON_PAUSE art from gfx/buttons/<lower-case name>.png into one 256 by 256
 * atlas, hands the atlas to the engine, and serves the regions by name. load() needs
 * ScreenManager's activity set; after unload() every getRegion() call returns null, and release()
 * makes the next getInstance() build a new, empty instance.
 */
package dorsavia.games.pearls.resources;

import java.util.HashMap;

import dorsavia.games.pearls.Globals;
import dorsavia.games.pearls.ScreenManager;

/** The buttons' art, by name. */
public final class Graphics {
    private static Graphics instance;
    private final HashMap<String, org.anddev.andengine.opengl.c.d.b> regions =
        new HashMap<String, org.anddev.andengine.opengl.c.d.b>();

    public static synchronized Graphics getInstance() {
        if (instance == null)
            instance = new Graphics();
        return instance;
    }

    public void load() {
        org.anddev.andengine.opengl.c.a.a.a_2 atlas = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
            org.anddev.andengine.opengl.c.d_2.f);
        for (String name : new String[] {"BUTTON", "BUTTON_PAUSE"})
            regions.put(name, org.anddev.andengine.opengl.c.a.a.b.a(atlas, Globals.context,
                "gfx/buttons/" + name.toLowerCase() + ".png", 0, 0));
        ScreenManager.getInstance().getEngine().i().a(atlas);
    }

    /**
     * Null for any name that load() did not add.
     */
    public org.anddev.andengine.opengl.c.d.b getRegion(String name) {
        return regions.get(name);
    }

    public void unload() {
        regions.clear();
    }

    public void release() {
        instance = null;
    }
}
