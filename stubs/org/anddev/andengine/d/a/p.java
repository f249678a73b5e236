// Stand-in from-to modifier of the obfuscated AndEngine build.
package org.anddev.andengine.d.a;

public class p extends org.anddev.andengine.f.a.f {
    public p(float duration, float from, float to, org.anddev.andengine.f.a.a.b ease) {
        super(null);
    }
}
