// Stand-in scene of the obfuscated AndEngine build: a child scene over it, touch areas and a touch
// listener. A touch goes to the deepest child scene.
package org.anddev.andengine.d.d;

import java.util.ArrayList;

public class b extends org.anddev.andengine.d.b {
    public interface b_2 {
        boolean a_(org.anddev.andengine.e.a.a_2 event);
    }

    public org.anddev.andengine.d.d.a.a background;
    private final ArrayList<c> areas = new ArrayList<c>();
    private b_2 listener;
    private b child, parentScene;

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(org.anddev.andengine.d.d.a.a background) {
        this.background = background;
    }

    public boolean o() {
        return child != null;
    }

    public b p() {
        return child;
    }

    public void n() {
        q();
        if (parentScene != null)
            parentScene.child = null;
        parentScene = null;
    }

    public void q() {
        if (child != null)
            child.parentScene = null;
        child = null;
    }

    /** Sorts the children for drawing in the engine; nothing is drawn here. */
    public void s() {
    }

    public void setChildScene(b scene) {
        q();
        scene.parentScene = this;
        child = scene;
    }

    public void registerTouchArea(c area) {
        areas.add(area);
    }

    public boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
        if (child != null)
            return child.onTouch(event);
        for (int i = areas.size() - 1; i >= 0; i--) {
            if (areas.get(i).contains(event.b(), event.c()) && areas.get(i).onAreaTouched(event))
                return true;
        }
        return listener != null && listener.a_(event);
    }
}
