package app.repository

import signal.SignalMarker

/**
 * Holds mastercardManager only and declares no behaviour of its own.
 */
class MastercardRepository(
    val mastercardManager: SignalMarker,
)
