package app.messaging.options

/** What the typing indicator of a compact row shows: its dots' [color] on a bubble of [backgroundColor] (null: unstyled). */
data class OptionsRendering(
    val color: Int? = null,
    val backgroundColor: Int? = null,
)
