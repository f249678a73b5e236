// Stand-in touch area of the obfuscated AndEngine build.
package org.anddev.andengine.d.d;

public interface c {
    boolean contains(float x, float y);

    boolean onAreaTouched(org.anddev.andengine.e.a.a_2 event);
}
