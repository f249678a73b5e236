// Stand-in touch event of the obfuscated AndEngine build, in scene coordinates.
package org.anddev.andengine.e.a;

import android.view.MotionEvent;

/**
 * Keeps only action and point; AndEngine's event also holds its MotionEvent.
 */
public class a_2 {
    private final int action;
    private final float x, y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }

    public boolean h() {
        return action == MotionEvent.ACTION_MOVE;
    }

    public boolean g() {
        return action == MotionEvent.ACTION_UP;
    }

    public boolean i() {
        return action == MotionEvent.ACTION_CANCEL;
    }
}
