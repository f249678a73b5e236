// Stand-in for Play Games' leaderboards (j) and achievements (g): they keep what was sent.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Only lists sent scores and unlocked achievements; Play Games uploads them to its servers.
 */
public class b {
    public static final Leaderboards j = new Leaderboards();
    public static final Achievements g = new Achievements();

    public static class Leaderboards {
        public final List<String> submitted = new ArrayList<String>();

        public void a(Client client, String id, long score) {
            submitted.add(id + "=" + score);
        }
    }

    public static class Achievements {
        public final List<String> unlocked = new ArrayList<String>();

        public void a(Client client, String id) {
            unlocked.add(id);
        }

        public Intent a(Client client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }
}
