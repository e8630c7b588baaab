/*
 * Action with an optional Sink, routed to handleCitySearchOutput by HandleActionCoroutine.
 */
package app.navigation.events

import app.ports.Sink

internal data class HandleCitySearchOutput(val output: Sink?) : LocationAction
