// Stand-in texture region factory of the obfuscated AndEngine build: reads the asset's size and
// fails when the asset is missing.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    /**
     * The atlas, x and y are ignored here, while AndEngine places the image in the atlas at x, y.
     */
    public static org.anddev.andengine.opengl.c.d.b a(a_2 atlas, Context context, String path,
                                                     int x, int y) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
        return new org.anddev.andengine.opengl.c.d.b(path, options.outWidth, options.outHeight);
    }
}
