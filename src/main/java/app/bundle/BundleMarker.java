/*
 * Declares an empty interface, so implementing it only marks a type.
 */
package app.bundle;

public interface BundleMarker {
}
