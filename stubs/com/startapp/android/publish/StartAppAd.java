// Stand-in for the StartApp ad SDK: shows no ads and keeps the calls it got.
package com.startapp.android.publish;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd {
    public static final List<String> calls = new ArrayList<String>();

    /**
     * Both ids are ignored here, while the StartApp SDK uses them to identify the app.
     */
    public static void init(Context context, String developerId, String appId) {
        calls.add("init");
    }

    public StartAppAd(Context context) {
        calls.add("create");
    }

    public void loadAd() {
        calls.add("loadAd");
    }

    public void showAd() {
        calls.add("showAd");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void close() {
        calls.add("close");
    }
}
