// Stand-in modifier type of the obfuscated AndEngine build: none animates; a modifier finishes as
// soon as it is registered and then calls its listener.
package org.anddev.andengine.f.a;

public abstract class f {
    private final org.anddev.andengine.d.a.i.a listener;

    protected f(org.anddev.andengine.d.a.i.a listener) {
        this.listener = listener;
    }

    public void finish(Object entity) {
        if (listener != null)
            listener.a(this, entity);
    }
}
