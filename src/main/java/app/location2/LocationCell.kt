/*
 * Immutable row data for one location: id, name, address and selection flag.
 */
package app.location2

data class LocationCell(
    val id: String,
    val name: String,
    val address: String,
    val isSelected: Boolean,
)
