/*
 * Wraps a nullable content update event as a value-compared action payload.
 */
package app.coordinator2

import content.ContentUpdateEvent

data class HandleEwaTransactionDetailsOutput(val output: ContentUpdateEvent?) : InjectableMarker
