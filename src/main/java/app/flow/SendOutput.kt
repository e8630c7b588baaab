/*
 * Wraps one EwaActionMarker as a FlowListener value; equality compares only that marker.
 */
package app.flow

import app.zenlatro.EwaActionMarker

data class SendOutput(val output: EwaActionMarker) : FlowListener
