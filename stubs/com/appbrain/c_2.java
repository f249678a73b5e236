// Stand-in for the AppBrain ad SDK: shows no ads and counts its start calls.
package com.appbrain;

import android.content.Context;

public class c_2 {
    public static int starts;

    public static void a(Context context) {
        starts++;
    }
}
