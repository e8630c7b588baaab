/*
 * A location search effect that carries a SharedContract value as output.
 */
package app.locationsearch

import app.contract.SharedContract

internal data class SendOutput(
    val output: SharedContract
) : LocationSearchEffect
