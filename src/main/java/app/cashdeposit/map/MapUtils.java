package app.cashdeposit.map;

/**
 * Final class with no members; it provides no behavior.
 */
public final class MapUtils {
}
