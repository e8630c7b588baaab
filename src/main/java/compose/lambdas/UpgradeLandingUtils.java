/*
 * Final class with no members and no behavior.
 */
package compose.lambdas;

public final class UpgradeLandingUtils {
}
