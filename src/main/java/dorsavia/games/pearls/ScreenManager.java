/*
 * Holds the one activity reference the game's helpers reach the engine through, puts screens over
 * the engine's scene while keeping Flags.overlayActive in step, and turns a next-level request
 * into action inside the engine's update. setActivity() must run before getEngine(), show() or
 * closeCurrent(), which all read the stored activity.
 */
package dorsavia.games.pearls;

/** Screens over the current scene, and the switch to the next level after a win. */
public final class ScreenManager {
    private static ScreenManager instance;
    /**
     * Set through setLoadNext() and read only by the Runnable that setActivity() registers; that
     * Runnable clears it before anything else, so one request advances one level.
     */
    private static boolean loadNext;
    public boolean levelWon, replay;
    private PearlsActivity activity;

    public static synchronized ScreenManager getInstance() {
        if (instance == null)
            instance = new ScreenManager();
        return instance;
    }

    public void setActivity(final PearlsActivity activity) {
        this.activity = activity;
        getEngine().registerUpdate(new Runnable() {
            @Override
            public void run() {
                if (loadNext) {
                    loadNext = false;
                    levelWon = false;
                    Level.advance();
                    Board.advance();
                    activity.startNewLevel();
                }
            }
        });
    }

    public PearlsActivity getActivity() {
        return activity;
    }

    public org.anddev.andengine.c.a_2 getEngine() {
        return activity.engine;
    }

    public void show(org.anddev.andengine.d.d.b screen) {
        getEngine().getScene().setChildScene(screen);
        Flags.overlayActive = true;
    }

    public static void closeCurrent() {
        getInstance().getEngine().getScene().q();
        Flags.overlayActive = false;
    }

    public void clear() {
        closeCurrent();
    }

    public static void setLoadNext(boolean load) {
        loadNext = load;
    }
}
