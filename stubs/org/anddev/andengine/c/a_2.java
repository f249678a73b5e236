// Stand-in for the engine of the obfuscated AndEngine build: no renderer. It keeps the current
// scene, runs queued work and update handlers on each tick of the main Looper while started, and
// hands touches from its view to the camera's HUD, then to the scene.
package org.anddev.andengine.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public final org.anddev.andengine.b.a camera;
    private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
    private final ArrayList<Runnable> updates = new ArrayList<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Volume volume = new Volume();
    private final Manager textures = new Manager(), fonts = new Manager();
    private boolean running;
    private org.anddev.andengine.d.d.b scene;
    private View view;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running)
                return;
            ArrayList<Runnable> work;
            synchronized (queue) {
                work = new ArrayList<Runnable>(queue);
                queue.clear();
            }
            for (Runnable r : work)
                r.run();
            for (Runnable r : new ArrayList<Runnable>(updates))
                r.run();
            // Queued work and updates run on the main thread every 33 ms here, whereas AndEngine
            // runs them on its own update thread.
            handler.postDelayed(this, 33);
        }
    };

    public a_2(org.anddev.andengine.b.a camera) {
        this.camera = camera;
    }

    public void a(Runnable work) {
        synchronized (queue) {
            queue.add(work);
        }
    }

    public boolean a() {
        return running;
    }

    public void b() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void l() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public Volume g() {
        return volume;
    }

    public Manager i() {
        return textures;
    }

    public Manager j() {
        return fonts;
    }

    public void setScene(org.anddev.andengine.d.d.b scene) {
        this.scene = scene;
    }

    public org.anddev.andengine.d.d.b getScene() {
        return scene;
    }

    /** Runs on every tick while the engine runs. */
    public void registerUpdate(Runnable update) {
        updates.add(update);
    }

    public boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
        if (camera.hud != null && camera.hud.onTouch(event))
            return true;
        return scene != null && scene.onTouch(event);
    }

    public View getView(Context context) {
        if (view == null) {
            view = new View(context) {
                @Override
                public boolean onTouchEvent(MotionEvent e) {
                    float sx = getWidth() > 0 ? camera.width / getWidth() : 1;
                    float sy = getHeight() > 0 ? camera.height / getHeight() : 1;
                    return onTouch(new org.anddev.andengine.e.a.a_2(e.getActionMasked(),
                        e.getX() * sx, e.getY() * sy));
                }
            };
        }
        return view;
    }

    public static class Volume {
        public float volume = 1;

        public void a(float volume) {
            this.volume = volume;
        }
    }

    /** Texture and font manager: keeps what it is given; there is no GPU to load it to. */
    public static class Manager {
        public final List<Object> loaded = new ArrayList<Object>();

        public void a(Object... items) {
            Collections.addAll(loaded, items);
        }

        public void a() {
        }
    }
}
