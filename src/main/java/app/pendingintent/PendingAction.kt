package app.pendingintent

import android.app.PendingIntent

/**
 * A pending intent to fire, and whether it is fired as a broadcast.
 */
class PendingAction(
    val pendingIntent: PendingIntent?,
    val isBroadcast: Boolean,
) : ActionPendingIntent()
