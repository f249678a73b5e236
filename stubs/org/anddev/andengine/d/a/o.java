// Stand-in path modifier of the obfuscated AndEngine build, with its path builder.
package org.anddev.andengine.d.a;

public class o extends org.anddev.andengine.f.a.f {
    public o(float duration, b path) {
        super(null);
    }

    public static class b {
        public b(int count) {
        }

        public b a(float x, float y) {
            return this;
        }
    }
}
