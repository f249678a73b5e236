/*
 * Holds the achievement ids; each index matches a slot in PlayGamesData's unlocked and reported
 * arrays.
 */
package dorsavia.games.pearls;

/** First level complete, bonus letter popped. */
public final class AchievementIds {
    public static final String[] ids = {"achievement_first_level", "achievement_bonus_letter"};
}
