package dorsavia.games.pearls;

/** A layer of the game scene. */
public class GameLayer extends org.anddev.andengine.d.b {
}
