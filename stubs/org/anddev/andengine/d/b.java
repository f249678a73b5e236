// Stand-in entity of the obfuscated AndEngine build: position, size, colour, visibility and
// children. Nothing is drawn.
package org.anddev.andengine.d;

import java.util.ArrayList;

public class b {
    public float x, y, width, height, alpha = 1, red = 1, green = 1, blue = 1;
    public boolean visible = true, ignoreUpdate;
    public b parent;
    public final ArrayList<b> children = new ArrayList<b>();

    public b() {
    }

    public b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void b(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Clears the modifiers: they finish when registered, so none is left. */
    public void j() {
    }

    public void a(org.anddev.andengine.f.a.f modifier) {
        modifier.finish(this);
    }

    public void b(b child) {
        child.h();
        child.parent = this;
        children.add(child);
    }

    public void g() {
        while (!children.isEmpty())
            children.get(0).h();
    }

    public void h() {
        if (parent != null)
            parent.children.remove(this);
        parent = null;
    }

    public void d(float alpha) {
        this.alpha = alpha;
    }

    public void a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    /** A point on the entity while it is shown. */
    public boolean contains(float px, float py) {
        return isShown() && px >= x && py >= y && px < x + width && py < y + height;
    }
}
