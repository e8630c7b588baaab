/*
 * Final class with no fields or methods, so every instance is stateless.
 */
package app.events3;

public final class LocationData {
}
