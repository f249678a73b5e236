// Stand-in font factory of the obfuscated AndEngine build: fails when the font asset is missing.
package org.anddev.andengine.opengl.b;

import android.content.Context;

import java.io.IOException;

public class b {
    /**
     * The atlas is ignored here, while AndEngine's font factory loads the font into it.
     */
    public static a a(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context, String path,
                      float size, int color) {
        try {
            context.getAssets().open(path).close();
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
        return new a(size, color);
    }
}
