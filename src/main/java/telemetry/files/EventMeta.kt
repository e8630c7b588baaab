package telemetry.files

/** Additional information about an individual event. */
internal data class EventMeta(
    val fake: String = ""
)
