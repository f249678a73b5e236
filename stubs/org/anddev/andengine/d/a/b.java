// Stand-in delay modifier of the obfuscated AndEngine build.
package org.anddev.andengine.d.a;

public class b extends org.anddev.andengine.f.a.f {
    public b(float duration, org.anddev.andengine.d.a.i.a listener) {
        super(listener);
    }
}
