/*
 * Final class with no members beyond Java's implicit default constructor.
 */
package app.valnodex;

public final class LimitsUtil {
}
