package app.connection

import android.os.Parcelable

/**
 * A parcelable value with a count, a flag and its connection status.
 */
class ConnectionInfo(
    val value: Parcelable?,
    val count: Int,
    val flag: Boolean,
    val status: ConnectionStatus,
)
