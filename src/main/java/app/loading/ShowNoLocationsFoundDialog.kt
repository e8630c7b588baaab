/*
 * Effect carrying the organization name and city for a no-locations dialog.
 */
package app.loading

data class NoLocationsFoundEffect(val orgName: String, val city: String) : ProfileEvents
