/*
 * Keeps one string in a public static field, null until some code assigns it.
 */
package dorsavia.games.pearls;

/** Part of the signing certificate, set once the integrity check in onCreate has passed. */
public final class AppSignature {
    public static String value;
}
