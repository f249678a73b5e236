/*
 * Holds the two leaderboard id strings in a fixed order.
 */
package dorsavia.games.pearls;

/** Best score, level reached. */
public final class LeaderboardIds {
    public static final String[] ids = {"leaderboard_best_score", "leaderboard_level_reached"};
}
