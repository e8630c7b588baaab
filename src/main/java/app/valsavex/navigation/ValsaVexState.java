/*
 * Empty marker type for ValsaVex state values; it declares no members.
 */
package app.valsavex.navigation;

public interface ValsaVexState {
}
