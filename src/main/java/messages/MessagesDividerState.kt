package messages

/**
 * Null color and style fields leave the divider's text and line unstyled by this state.
 */
data class MessagesDividerState(
    val text: String,
    val dividerColor: Int?,
    val textColor: Int?,
    val textStyle: Int?
)
