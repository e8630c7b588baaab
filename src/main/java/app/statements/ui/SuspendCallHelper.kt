/*
 * Sends a new BufferSink over the channel, closes the connection, and returns that sink.
 */
package app.statements.ui

import connection.Connection
import io.BufferSink

suspend fun Connection.invokeSafely(): BufferSink =
    use {
        BufferSink().also {
            channel.send(it)
        }
    }
