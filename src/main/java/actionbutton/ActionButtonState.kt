/*
 * Render state for a button that, unlike ActionButton, has no defaults, so every field, including
 * the nullable colors, must be passed.
 */
package actionbutton

import conversation.CardEntryEvent

data class ActionButtonState(
    val text: String,
    val uri: String?,
    val isSupported: Boolean,
    val urlSource: String?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val actionId: String?,
    val isLoading: Boolean,
    val size: CardEntryEvent,
    val loadingColor: Int?
)
