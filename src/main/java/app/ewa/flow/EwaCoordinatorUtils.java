/*
 * Final class that declares no members, so there is nothing to call.
 */
package app.ewa.flow;

public final class EwaCoordinatorUtils {
}
