package app.map;

/**
 * Final class with no fields, methods or declared constructor.
 */
public final class MapUtils {
}
