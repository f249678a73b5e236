// Stand-in text entity of the obfuscated AndEngine build: keeps its font and string.
package org.anddev.andengine.d.e;

public class a extends org.anddev.andengine.d.b {
    public final org.anddev.andengine.opengl.b.a font;
    public String text;

    public a(float x, float y, org.anddev.andengine.opengl.b.a font, String text) {
        super(x, y, 0, 0);
        this.font = font;
        this.text = text;
    }

    public void a(String text) {
        this.text = text;
    }
}
