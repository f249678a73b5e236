/*
 * Keeps the 8x8 grid of pearls and the seeded random source that fills it. findConnected does a
 * breadth-first flood fill that appends a same-colour group to the shared connected list and
 * records each member's list index in marks. remove and collapse then empty cells and let pearls
 * drop, so new pearls fill the top of each column. The seed stays fixed for a level, so restart
 * rebuilds the same board, while advance draws a fresh seed and reset does both. New pearls are
 * added to PlayField.layer and may get a letter, so PlayField's layer and letters must exist
 * first.
 */
package dorsavia.games.pearls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/** The 8x8 board: pearls[i][j] is column i, row j, drawn at (i * 60, j * 60). */
public final class Board {
    public static final Pearl[][] pearls = new Pearl[8][8];
    /** Index of each cell's pearl in {@link #connected}, -1 when not in the group. */
    public static final int[][] marks = new int[8][8];
    public static final ArrayList<Pearl> connected = new ArrayList<Pearl>();
    private static final int[][] SIDES = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    private static final Random seeds = new Random();
    private static long seed = seeds.nextLong();
    private static Random random = new Random(seed);

    public static Pearl pearlAt(float x, float y) {
        // Math.floor keeps negative touches negative. For example, x = -10 gives i = -1 and is
        // rejected, where a plain cast would give column 0; x = 130 gives column 2.
        int i = (int) Math.floor(x / 60), j = (int) Math.floor(y / 60);
        return i >= 0 && i < 8 && j >= 0 && j < 8 ? pearls[i][j] : null;
    }

    /** Adds the group of pearls of this colour joined to the start by sides. */
    public static void findConnected(Pearl start, int color) {
        // Every call clears all marks, so only the group found by this call is marked, even when
        // connected already holds earlier pearls.
        for (int[] column : marks)
            Arrays.fill(column, -1);
        marks[start.column][start.row] = connected.size();
        connected.add(start);
        // The list doubles as the queue. k starts at the start pearl, which may not be at index 0,
        // and the loop ends once a pass appends no new neighbours.
        for (int k = connected.size() - 1; k < connected.size(); k++) {
            Pearl pearl = connected.get(k);
            for (int[] side : SIDES) {
                int i = pearl.column + side[0], j = pearl.row + side[1];
                // A cell joins at most once, because it is marked as it is queued; empty cells and
                // other colours stop the spread.
                if (i >= 0 && i < 8 && j >= 0 && j < 8 && marks[i][j] == -1 && pearls[i][j] != null
                    && pearls[i][j].getColor() == color) {
                    marks[i][j] = connected.size();
                    connected.add(pearls[i][j]);
                }
            }
        }
    }

    public static void remove(Pearl pearl) {
        pearls[pearl.column][pearl.row] = null;
        pearl.h();
    }

    /** Pearls fall down their column; new pearls fill the top. */
    public static void collapse() {
        for (int i = 0; i < 8; i++) {
            // bottom is the lowest free row in this column. Scanning from row 7 upward keeps the
            // pearls in order: with pearls only at rows 2 and 5, the one at row 5 goes to row 7,
            // the one at row 2 goes to row 6, and rows 0 to 5 get new pearls.
            int bottom = 7;
            for (int j = 7; j >= 0; j--) {
                Pearl pearl = pearls[i][j];
                if (pearl != null) {
                    // Clearing before storing matters when j equals bottom, since the pearl then
                    // lands back in its own cell and must not be wiped.
                    pearls[i][j] = null;
                    pearls[i][bottom] = pearl;
                    pearl.moveTo(i, bottom--);
                }
            }
            for (; bottom >= 0; bottom--)
                pearls[i][bottom] = newPearl(i, bottom);
        }
    }

    /** A new board for the level. */
    public static void reset() {
        advance();
        restart();
    }

    /** The level's board again, pearl for pearl. */
    public static void restart() {
        // Reseeding from the stored seed replays the same sequence of colours and letter draws, so
        // the board comes back pearl for pearl.
        random = new Random(seed);
        for (org.anddev.andengine.d.f.a letter : PlayField.letters)
            letter.a(false);
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (pearls[i][j] != null)
                    pearls[i][j].h();
                pearls[i][j] = newPearl(i, j);
            }
        }
    }

    /** The next level gets a board of its own. */
    public static void advance() {
        seed = seeds.nextLong();
    }

    /** Three colours at first, one more every third level, up to five; one in ten carries a letter. */
    private static Pearl newPearl(int i, int j) {
        // The colour count grows by one every three levels and stops at five. Level 1 gives
        // nextInt(3), so colours 1 to 3; level 4 gives 4 colours; level 7 and later give 5. Colour
        // 0 is never drawn.
        Pearl pearl = new Pearl(i, j, 1 + random.nextInt(Math.min(5, 3 + (Level.number - 1) / 3)));
        PlayField.layer.b(pearl);
        // A one-in-ten draw from the same seeded source, so letters also repeat on restart;
        // giveLetter changes nothing when no letter has visible false.
        if (random.nextInt(10) == 0)
            PlayField.giveLetter(pearl);
        return pearl;
    }
}
