/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.evvatia;

public final class EvvaTiaUtils {
}
