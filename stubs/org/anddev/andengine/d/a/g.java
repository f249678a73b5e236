// Stand-in sequence modifier of the obfuscated AndEngine build.
package org.anddev.andengine.d.a;

public class g extends org.anddev.andengine.f.a.f {
    public g(org.anddev.andengine.d.a.i.a listener) {
        super(listener);
    }
}
