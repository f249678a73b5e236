/*
 * A sprite for one board cell that keeps its column, row and colour, and may carry one of
 * PlayField's letters by index. moveTo sets the grid position and the pixel position together, so
 * column and row match where it is drawn, and it moves a carried letter along with it.
 */
package dorsavia.games.pearls;

/** A pearl on the board, in column {@link #column} and row {@link #row}. */
public class Pearl extends org.anddev.andengine.d.f.c {
    public int column, row, letterIndex;
    public boolean hasLetter;
    private final int color;

    public Pearl(int column, int row, int color) {
        // pearlRegions is indexed by colour and only indexes 1 to 5 are filled, so
        // PlayField.loadResources must have run.
        super(column * 60, row * 60, PlayField.pearlRegions[color]);
        this.color = color;
        moveTo(column, row);
    }

    public int getColor() {
        return color;
    }

    /** Places the pearl, and the bonus letter it carries, on a cell. */
    void moveTo(int column, int row) {
        this.column = column;
        this.row = row;
        a_(column * 60, row * 60);
        if (hasLetter)
            PlayField.letters.get(letterIndex).a_(column * 60, row * 60);
    }

    /** Frees the bonus letter, so that a new pearl can carry it. */
    public void releaseLetter() {
        // letterIndex keeps its old value; only hasLetter stops moveTo from moving the letter.
        PlayField.letters.get(letterIndex).a(false);
        hasLetter = false;
    }
}
