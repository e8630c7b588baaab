/*
 * Declares an empty marker interface with no methods in this package.
 */
package app.coordinator2;

public interface ComponentMarker {
}
