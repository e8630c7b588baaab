/*
 * Immutable description of a button whose only required value is its text; it defaults to
 * supported, not loading, and CardEntryEvent.FULL size.
 */
package actionbutton

import conversation.CardEntryEvent

data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: CardEntryEvent = CardEntryEvent.FULL
)
