// Stand-in for Google Play services' availability check: services are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class e {
    public static int a(Context context) {
        return 0;
    }

    public static boolean b(int code) {
        return false;
    }

    public static Dialog a(int code, Activity activity) {
        return new AlertDialog.Builder(activity).setMessage("Play services error " + code).create();
    }
}
