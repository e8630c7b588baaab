/*
 * Marker event carrying the current search query text.
 */
package app.loading

data class HandleSearchValueChange(val query: String) : ProfileMarker
