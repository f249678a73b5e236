/*
 * Static holders for the chain's 64 dots and two text labels. create() builds the dots and the
 * word label, createLabels() builds the length label, and attachTo() and attachDotsTo() hand them
 * to layers, so both builders must run before clear(), setLength() or attachTo().
 */
package dorsavia.games.pearls;

/** The dots of the chain being drawn, the chain's length and the word of the bonus letters. */
public final class Trail {
    public static final org.anddev.andengine.d.c.b[] dots = new org.anddev.andengine.d.c.b[64];
    private static org.anddev.andengine.d.e.a word, length;

    public static void addPoint(int index, int column, int row, int color) {
        // Cells are 60 px apart with offsets 20 and 10, so column 2, row 1 puts the dot at (140,
        // 70).
        dots[index].a_(column * 60 + 20, row * 60 + 10);
        dots[index].a(true);
    }

    public static void setLength(int pearls) {
        length.a(String.valueOf(pearls));
        // The flag is pearls > 1: false for a one-pearl chain, true for a chain of three.
        length.a(pearls > 1);
    }

    public static void clear() {
        for (org.anddev.andengine.d.c.b dot : dots)
            dot.a(false);
        length.a(false);
    }

    public static void create(org.anddev.andengine.opengl.b.a font, String letters) {
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new org.anddev.andengine.d.c.b(0, 0, 20, 20);
            dots[i].a(false);
        }
        word = new org.anddev.andengine.d.e.a(300, 600, font, letters);
    }

    public static void createLabels(org.anddev.andengine.opengl.b.a font) {
        length = new org.anddev.andengine.d.e.a(420, 490, font, "");
        length.a(false);
    }

    public static void attachTo(GameLayer hud) {
        hud.b(word);
        hud.b(length);
    }

    public static void attachDotsTo(GameLayer layer) {
        for (org.anddev.andengine.d.c.b dot : dots)
            layer.b(dot);
    }
}
