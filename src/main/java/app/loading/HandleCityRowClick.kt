/*
 * Marker event carrying the city name of a tapped result row.
 */
package app.loading

data class HandleCityRowClick(val city: String) : ProfileMarker
