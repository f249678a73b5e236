/*
 * Loads six named sounds into one SoundPool, keeps each name's sample id, and keeps the stream id
 * of each name's latest play so stop() can end it. load() must run before play(), stop() or
 * release(), which all use the pool it creates.
 */
package dorsavia.games.pearls;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/** The game's sounds, from res/raw under their names in lower case. */
public final class Sounds {
    private static Sounds instance;
    private final HashMap<String, Integer> ids = new HashMap<String, Integer>();
    private final HashMap<String, Integer> streams = new HashMap<String, Integer>();
    private SoundPool pool;

    public static synchronized Sounds getInstance() {
        if (instance == null)
            instance = new Sounds();
        return instance;
    }

    public void load() {
        pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        for (String name : new String[] {"SPLASH", "ERROR", "WHIZ", "BUBBLES", "YOUDIDIT", "NEW_LEVEL"}) {
            // The resource is found by lower-cased name, so "NEW_LEVEL" looks up raw/new_level.
            int res = Globals.context.getResources().getIdentifier(name.toLowerCase(), "raw",
                Globals.context.getPackageName());
            ids.put(name, pool.load(Globals.context, res, 1));
        }
    }

    public void play(String name) {
        // A second play of the same name overwrites the stored stream id, so stop() then ends only
        // the latest one.
        streams.put(name, pool.play(ids.get(name), 1, 1, 0, 0, 1));
    }

    public void stop(String name) {
        Integer stream = streams.remove(name);
        if (stream != null)
            pool.stop(stream);
    }

    public void release() {
        pool.release();
    }
}
