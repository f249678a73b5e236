// Stand-in scene background of the obfuscated AndEngine build: an entity to attach art to.
package org.anddev.andengine.d.d.a;

public class a extends org.anddev.andengine.d.b {
}
