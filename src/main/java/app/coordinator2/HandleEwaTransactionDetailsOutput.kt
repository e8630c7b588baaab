package app.coordinator2

import app.ewadetails.ContentUpdateEvent

/**
 * Wraps a nullable ContentUpdateEvent for dispatch to the view model.
 */
data class HandleEwaTransactionDetailsOutput(val output: ContentUpdateEvent?) : InjectableMarker
