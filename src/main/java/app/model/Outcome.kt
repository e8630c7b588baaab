package app.model

/** Result of one conversation-store operation, carried by the app.action result events. */
sealed class Outcome {
    data class Success(val value: Any?) : Outcome()
    data class Failure(val error: Throwable) : Outcome()
}
