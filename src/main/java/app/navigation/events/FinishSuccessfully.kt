/*
 * Event with a location's id and name; ChangeLocationEventCoroutine uses its id.
 */
package app.navigation.events

internal data class FinishSuccessfully(val locationId: String, val locationName: String) :
    AddWorkplaceEvent
