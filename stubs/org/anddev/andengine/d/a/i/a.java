// Stand-in modifier listener of the obfuscated AndEngine build.
package org.anddev.andengine.d.a.i;

public interface a {
    void a(Object reason);

    void a(org.anddev.andengine.f.a.f modifier, Object entity);
}
