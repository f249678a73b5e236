/*
 * Registers itself with the given scene as a touch area while it is being built. In onAreaTouched
 * the first branch passes 0.6 to a() and calls onButtonDown, and the second passes 1 back and
 * calls onButtonUp. The listener's result is dropped, and every event returns true.
 */
package dorsavia.games.pearls.ui;

/** A sprite that takes the scene's touches on it; darker while pressed. */
public class SpriteButton extends org.anddev.andengine.d.f.c implements org.anddev.andengine.d.d.c {
    private final SpriteButtonListener listener;

    public SpriteButton(float x, float y, org.anddev.andengine.opengl.c.d.b region,
                        SpriteButtonListener listener, org.anddev.andengine.d.d.b scene) {
        super(x, y, region);
        this.listener = listener;
        scene.registerTouchArea(this);
    }

    @Override
    public boolean onAreaTouched(org.anddev.andengine.e.a.a_2 event) {
        if (event.f()) {
            a(0.6f, 0.6f, 0.6f);
            listener.onButtonDown(this);
        } else if (event.g()) {
            a(1, 1, 1);
            listener.onButtonUp(this);
        }
        return true;
    }
}
