package app.deposit

/** A signal report parsed from JSON: its number, time, name, message and stack trace. */
data class SignalPayload(
    val signal: Int,
    val timestamp: Long,
    val signalName: String,
    val message: String,
    val stacktrace: String,
)
