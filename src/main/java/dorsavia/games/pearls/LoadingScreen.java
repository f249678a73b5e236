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

    protected org.anddev.andengine.c.a_2 o_3;
    protected org.anddev.andengine.b.a p_3;
    protected org.anddev.andengine.opengl.b.a q;
    /** True until l() has built the game. */
    protected boolean r = true;
    /** C: the window has focus. D: paused. */
    protected boolean C, D;
    private boolean loaded;
    private Client client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D = true;
        o_3 = h();
        g();
        t();
    }

    public org.anddev.andengine.c.a_2 h() {
        p_3 = new org.anddev.andengine.b.a(0, 0, 480, 800);
        return new org.anddev.andengine.c.a_2(p_3);
    }

    protected void t() {
        setContentView(o_3.getView(this));
    }

    public void i() {
        org.anddev.andengine.opengl.c.a.a.a_2 atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
            256, 256, org.anddev.andengine.opengl.c.d_2.f);
        q = org.anddev.andengine.opengl.b.b.a(atlas, this, "slugfest.otf", 32, Color.WHITE);
        o_3.i().a(atlas);
        o_3.j().a(q);
    }

    public b k() {
        b scene = new b();
        scene.b(new org.anddev.andengine.d.e.a(170, 380, q, "Loading"));
        return scene;
    }

    /** Builds the game on the engine's update thread and shows the scene l() returns. */
    public void f() {
        o_3.a(new Runnable() {
            @Override
            public void run() {
                m();
                o_3.setScene(l());
            }
        });
    }

    public void n() {
        o_3.b();
    }

    protected void z() {
        if (!loaded) {
            i();
            o_3.setScene(k());
            e();
            loaded = true;
        }
        D = false;
        n();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (D && C)
            z();
    }

    @Override
    protected void onPause() {
        super.onPause();
        D = true;
        o_3.l();
    }

    public void a(Runnable work) {
        o_3.a(work);
    }

    /** Silent sign-in, after the ad consent. */
    public void A() {
        signIn(false);
    }

    private void signIn(boolean userInitiated) {
        if (B().connect(userInitiated))
            v();
        else
            u();
    }

    public Client B() {
        if (client == null)
            client = new Client(this);
        return client;
    }

    public boolean C() {
        return B().isConnected();
    }

    /** Sign-in started by the user. */
    public void D() {
        signIn(true);
    }

    public void E() {
        B().disconnect();
    }

    public abstract void e();

    public abstract void g();

    protected abstract b l();

    protected abstract void m();

    public abstract void u();

    public abstract void v();
}
