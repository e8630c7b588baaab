/*
 * Rewrites a text cell's state to a fixed string resource with the given text colour and a
 * background tint at half alpha. Only the incoming click listener and state are copied into the
 * fresh SessionStore.
 */
package app.messaging.conversation

import messagelog.ReplyEvent
import app.messaging.textcell.TextCellRendering
import app.session.SessionStore
import app.ui5.ColorResolver
import app.ui5.withAlpha
import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellStateRenderer(val textCellView: TextCellView, val textColor: Int, val backgroundColor: Int, val theme: ReplyEvent) : Function1<TextCellRendering, TextCellRendering> {
  override fun invoke(rendering: TextCellRendering): TextCellRendering {
    val builder = SessionStore()
    builder.clickListener = rendering.clickListener
    val state = rendering.state
    builder.state = state
    val text = textCellView.context.getString(2131953616)
    builder.state = state.copy(
      mainText = text,
      textColor = textColor,
      backgroundTint = backgroundColor.withAlpha(0.5f),
      backgroundDrawable = ColorResolver.resolve(theme.shape, theme.direction),
    )
    return TextCellRendering(builder)
  }
}
