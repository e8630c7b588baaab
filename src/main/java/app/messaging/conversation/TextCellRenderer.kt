/*
 * Turns one text-cell rendering into a new one whose state and listeners are tied to a single
 * reply event. invoke starts a fresh SessionStore and carries over the incoming click listener and
 * state. It then rewrites that state through TextCellStateMapper, using the colours and spacing
 * given to the constructor, and installs new listeners before it builds the result.
 */
package app.messaging.conversation

import messagelog.ReplyEvent
import app.messaging.textcell.TextCellRendering
import app.messaging.textcell.TextCellState
import app.session.SessionStore
import chat.state.UriHandler
import model.ReplyInputAction
import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellRenderer(val theme: ReplyEvent, val inboundColor: Int, val secondaryColor: Int, val defaultColor: Int, val inboundTextColor: Int, val outboundTextColor: Int, val failedTextColor: Int, val textCellView: TextCellView, val actionHandler: MessageViewHolder, val topPadding: Int, val bottomPadding: Int, val startPadding: Int, val endPadding: Int, val textStyle: Int, val fontSize: Int, val linkColor: Int, val maxLines: Int, val margin: Int, val stateRenderer: (ReplyEvent) -> Unit, val clickHandler: () -> Unit, val iconRenderer: (String) -> Unit, val avatarRenderer: UriHandler, val linkRenderer: (String) -> Unit, val dateRenderer: (String) -> Unit, val actionRenderer: (String, ReplyEvent) -> Unit) : Function1<TextCellRendering, TextCellRendering> {
  override fun invoke(rendering: TextCellRendering): TextCellRendering {
    val builder = SessionStore()
    builder.clickListener = rendering.clickListener
    val state = rendering.state
    builder.state = state
    // The mapper's result is cast to TextCellState, and the cast throws if the mapper returns
    // anything else.
    builder.state = TextCellStateMapper(theme, inboundColor, secondaryColor, defaultColor, inboundTextColor, outboundTextColor, failedTextColor, textCellView, actionHandler, topPadding, bottomPadding, startPadding, endPadding, textStyle, fontSize, linkColor, maxLines, margin).invoke(state) as TextCellState
    // When the event status is a ReplyInputAction, both clicks and icon taps go to stateRenderer;
    // otherwise they go to clickHandler and iconRenderer.
    builder.clickListener = { if (theme.status is ReplyInputAction) stateRenderer(theme) else clickHandler() }
    builder.iconListener = { url -> if (theme.status !is ReplyInputAction) iconRenderer(url) else stateRenderer(theme) }
    builder.actionListener = { url -> avatarRenderer.onUriClicked(url) }
    builder.linkListener = linkRenderer
    builder.dateListener = dateRenderer
    builder.renderListener = { payload -> actionRenderer(payload, theme) }
    return TextCellRendering(builder)
  }
}
