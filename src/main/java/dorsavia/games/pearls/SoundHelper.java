/*
 * prepare() must run before stop(), which ends the WHIZ stream through the Sounds instance it
 * stores.
 */
package dorsavia.games.pearls;

/** The sound of a chain being drawn. */
public class SoundHelper {
    private Sounds sounds;

    public void prepare() {
        sounds = Sounds.getInstance();
    }

    public void stop() {
        sounds.stop("WHIZ");
    }
}
