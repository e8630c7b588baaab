/*
 * Marker type for the ValsaVex coordinator events; it declares no members.
 */
package app.valsavex.navigation;

public interface ValsaVexCoordinatorEvent {
}
