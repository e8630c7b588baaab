/*
 * Builds a failed message update for the dropdown field from a piece of text, colored with the
 * field's onDangerColor.
 */
package ui.forms

import app.dispatch5.TaggedHolder
import ui.messages.MessageState
import ui.messages.MessageStatus
import ui.messages.MessageUpdate

// kind 0 wraps a new holder whose payload is mapped by kind 1; kind 1 builds a failed message state for the text
internal class FieldStateMapper(
    private val text: String,
    private val owner: DropdownFieldController,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val holder = TaggedHolder(3)
                // Kind 1 ignores its argument, so the holder's payload is only cast to
                // MessageState here, and the built state replaces it.
                holder.payload = FieldStateMapper(text, owner, 1).invoke(holder.payload as MessageState) as MessageState
                MessageUpdate(holder)
            }
            else -> {
                // Starts from a default MessageState, sets the text, uses onDangerColor for both
                // icon and text, and marks it INBOUND_FAILED.
                val base = MessageState()
                val inFlight = base.copy(text = text)
                val withNormalized = inFlight.copy(iconColor = owner.fieldHolder.state.onDangerColor)
                val withError = withNormalized.copy(textColor = owner.fieldHolder.state.onDangerColor)
                withError.copy(status = MessageStatus.INBOUND_FAILED)
            }
        }
    }
}
