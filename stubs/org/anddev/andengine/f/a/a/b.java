// Stand-in easing function of the obfuscated AndEngine build.
package org.anddev.andengine.f.a.a;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }
}
