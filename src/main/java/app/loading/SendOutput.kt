/*
 * Effect that wraps a Sink value to be emitted as screen output.
 */
package app.loading

import app.ports.Sink

data class OutputEffect(val output: Sink) : ProfileEvents
