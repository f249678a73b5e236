/*
 * Plays chains on a fixed board through engine touches. x / 60 picks the first board index and y /
 * 60 the second, so (30, 30) is cell [0][0] and (330, 390) is cell [5][6].
 */
package dorsavia.games.pearls;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import dorsavia.games.pearls.hud.PopCounter;

public class PlayTest extends GameTest {
    /** A checkerboard of colours 1 and 2, but for a group of three of colour 3 at the top left. */
    @Before
    public void startLevelOnKnownBoard() {
        launch();
        play();
        // Cell [i][j] gets colour 3 where j is 0 and i is below 3, otherwise 1 + (i + j) % 2. So
        // [3][0] gets 2, and [5][5] gets 1 while its four neighbours get 2.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (Board.pearls[i][j].hasLetter)
                    Board.pearls[i][j].releaseLetter();
                Board.pearls[i][j].h();
                Board.pearls[i][j] = new Pearl(i, j, j == 0 && i < 3 ? 3 : 1 + (i + j) % 2);
                PlayField.layer.b(Board.pearls[i][j]);
            }
        }
    }

    /** A chain from the cell centre (0, 0) to (2, 0), released on the last. */
    private void chainGroup() {
        touch(ACTION_DOWN, 30, 30);
        touch(ACTION_MOVE, 90, 30);
        touch(ACTION_UP, 150, 30);
    }

    @Test
    public void chainOverAWholeGroupPopsIt() {
        Pearl first = Board.pearls[0][0];
        chainGroup();
        assertNull(first.parent);
        // Popping three pearls gives 90 points here and a BonusPopup, and every cell is filled
        // again.
        assertEquals(3, PopCounter.count);
        assertEquals(90, Level.score);
        assertTrue(BonusPopup.isShowing);
        for (Pearl[] column : Board.pearls)
            for (Pearl pearl : column)
                assertNotNull(pearl);
    }

    @Test
    public void partOfAGroupLonePearlsStepsBackAndCancelPopNothing() {
        // Two of the three colour-3 pearls pop nothing and leave [2][0] in place.
        touch(ACTION_DOWN, 30, 30);
        touch(ACTION_UP, 90, 30);
        assertTrue(PlayField.selected.isEmpty());
        assertEquals(3, Board.pearls[2][0].getColor());

        // [5][5] has no neighbour of its colour, so on level 1 it brings up the hint, and a move
        // to [5][6], which has colour 2, adds nothing to the chain.
        touch(ACTION_DOWN, 330, 330);
        assertTrue("a lone pearl shows the tutorial hint on level 1", Tutorial.panel.visible);
        touch(ACTION_MOVE, 330, 390);
        assertEquals(1, PlayField.selected.size());
        touch(ACTION_UP, 330, 330);

        touch(ACTION_DOWN, 30, 30);
        touch(ACTION_MOVE, 90, 30);
        touch(ACTION_MOVE, 150, 30);
        // Stepping back from [2][0] to [1][0] drops the last pearl and its ring; the cancel then
        // clears the chain with nothing popped.
        touch(ACTION_MOVE, 90, 30);
        assertEquals(2, PlayField.selected.size());
        assertFalse("the dropped pearl's ring goes", Highlight.rings[2][0].visible);
        assertTrue(Highlight.rings[1][0].visible);
        touch(ACTION_CANCEL, 90, 30);
        assertTrue(PlayField.selected.isEmpty());
        assertEquals(0, PopCounter.count);
    }

    @Test
    public void aPoppedLetterStartsARewardAndCountsAsABonus() {
        // A letter on the middle pearl raises the score for the same chain from 90 to 190.
        PlayField.giveLetter(Board.pearls[1][0]);
        chainGroup();
        assertTrue(PlayField.rewards.get(0).visible || PlayField.rewards.get(1).visible);
        assertEquals(190, Level.score);
    }

    @Test
    public void meetingTheGoalShowsTheStarsThenTheNextLevelStarts() {
        // Three short of the goal, so this three-pearl chain meets it.
        Level.pops = Level.goal() - 3;
        chainGroup();
        assertTrue(ScreenManager.getInstance().levelWon);
        assertTrue(LevelCompletePanel.firstStar.visible);
        // While the level is won, the board ignores touches. The checks after tick() match
        // ScreenManager's update callback, which clears levelWon and advances Level, and the board
        // then takes touches again.
        touch(ACTION_DOWN, 330, 330);
        assertFalse("the board takes no touches", PlayField.selected.contains(Board.pearls[5][5]));
        tick();
        assertEquals(2, Level.number);
        assertFalse(ScreenManager.getInstance().levelWon);
        assertEquals(0, Level.pops);
        touch(ACTION_DOWN, 330, 330);
        assertEquals(1, PlayField.selected.size());
    }

    @Test
    public void restartBringsBackTheBoardANewLevelDoesNot() {
        // Two restarts in a row give the same colours, while startNewLevel() gives new ones.
        activity.restartLevel();
        int[] board = colors();
        activity.restartLevel();
        assertArrayEquals(board, colors());
        activity.startNewLevel();
        assertFalse(java.util.Arrays.equals(board, colors()));
    }

    private static int[] colors() {
        int[] colors = new int[64];
        // k runs through the cells by first index, then second: k = 10 reads [1][2].
        for (int k = 0; k < 64; k++)
            colors[k] = Board.pearls[k / 8][k % 8].getColor();
        return colors;
    }
}
