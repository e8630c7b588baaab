/*
 * Immutable divider data: text plus optional line colors and text appearance.
 */
package messages

data class MessagesDividerState(
    val text: String,
    val lineDefaultColor: Int?,
    val lineAccentColor: Int?,
    val textAppearance: Int?
)
