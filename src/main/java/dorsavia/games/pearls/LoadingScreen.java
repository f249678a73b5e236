/*
 * Sets up the engine and camera in onCreate, then waits for a resume with window focus before
 * loading anything. The first such resume loads the font, shows a loading scene and calls
 * onLoadComplete. loadGame later builds the real game through the engine's runnable queue.
 * Subclasses supply the game's scenes, resources, context setup and sign-in callbacks, and the
 * sign-in client is created on first use.
 */
package dorsavia.games.pearls;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.games.Client;

import org.anddev.andengine.d.d.b;

/**
 * Base activity that drives the engine: it makes the engine, loads the game once on the first
 * resume with window focus, and owns the Play Games sign-in.
 */
public abstract class LoadingScreen extends Activity {

    protected org.anddev.andengine.c.a_2 engine;
    protected org.anddev.andengine.b.a camera;
    protected org.anddev.andengine.opengl.b.a font;
    /** True until onLoadGameScene() has built the game. */
    protected boolean loading = true;
    protected boolean windowFocused, paused;
    private boolean loaded;
    private Client client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting paused lets the first focused onResume run doResume.
        paused = true;
        engine = onLoadEngine();
        initContext();
        onSetContentView();
    }

    public org.anddev.andengine.c.a_2 onLoadEngine() {
        // A 480 by 800 camera; the game's sprite positions are given in this space.
        camera = new org.anddev.andengine.b.a(0, 0, 480, 800);
        return new org.anddev.andengine.c.a_2(camera);
    }

    protected void onSetContentView() {
        setContentView(engine.getView(this));
    }

    public void onLoadResources() {
        org.anddev.andengine.opengl.c.a.a.a_2 atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
            256, 256, org.anddev.andengine.opengl.c.d_2.f);
        // The font must load here, because onLoadScene uses it for the Loading label.
        font = org.anddev.andengine.opengl.b.b.a(atlas, this, "slugfest.otf", 32, Color.WHITE);
        engine.i().a(atlas);
        engine.j().a(font);
    }

    public b onLoadScene() {
        b scene = new b();
        scene.b(new org.anddev.andengine.d.e.a(170, 380, font, "Loading"));
        return scene;
    }

    /** Builds the game on the engine's update thread and shows its first scene. */
    public void loadGame() {
        engine.a(new Runnable() {
            @Override
            public void run() {
                onLoadGameResources();
                engine.setScene(onLoadGameScene());
            }
        });
    }

    public void onResumeGame() {
        engine.b();
    }

    protected void doResume() {
        // loaded guards the one-time setup, so later resumes only resume the engine.
        if (!loaded) {
            onLoadResources();
            engine.setScene(onLoadScene());
            onLoadComplete();
            loaded = true;
        }
        // paused is cleared, so onResume will not call this again until onPause sets it.
        paused = false;
        onResumeGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold; without window focus, onResume leaves doResume uncalled.
        if (paused && windowFocused)
            doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marking paused lets the next focused onResume resume the engine again.
        paused = true;
        engine.l();
    }

    public void runOnUpdateThread(Runnable work) {
        engine.a(work);
    }

    /** Silent sign-in, after the ad consent. */
    public void signInSilently() {
        signIn(false);
    }

    private void signIn(boolean userInitiated) {
        // The result of connect picks the callback: true goes to onSignInSucceeded and false to
        // onSignInFailed.
        if (getClient().connect(userInitiated))
            onSignInSucceeded();
        else
            onSignInFailed();
    }

    public Client getClient() {
        // The client is made once, on first use, and every sign-in call reuses it.
        if (client == null)
            client = new Client(this);
        return client;
    }

    public boolean isSignedIn() {
        return getClient().isConnected();
    }

    /** Sign-in started by the user. */
    public void beginUserInitiatedSignIn() {
        signIn(true);
    }

    public void signOut() {
        getClient().disconnect();
    }

    public abstract void onLoadComplete();

    public abstract void initContext();

    protected abstract b onLoadGameScene();

    protected abstract void onLoadGameResources();

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
