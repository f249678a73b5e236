// Stand-in for the Play Games sign-in client: a user sign-in succeeds; a silent one succeeds only
// after an earlier user sign-in in this install.
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

public class Client {
    private final SharedPreferences prefs;
    private boolean connected;

    public Client(Context context) {
        prefs = context.getSharedPreferences("play_games", 0);
    }

    public boolean connect(boolean userInitiated) {
        if (userInitiated)
            prefs.edit().putBoolean("signedInBefore", true).commit();
        connected = prefs.getBoolean("signedInBefore", false);
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
