/*
 * Wraps a LocationEventListener as a LocationCallback, compared by that listener.
 */
package app.events3

data class SendOutput(val output: LocationEventListener) : LocationCallback
