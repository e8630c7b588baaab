package app.home.coordinator

/**
 * Data class wrapping the provided [locationId] and [doInBackground] flag.
 */
data class FetchLocationInitializationData(
    val locationId: String,
    val doInBackground: Boolean
) : WorkplaceResult
