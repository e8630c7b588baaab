package app.messaging.conversation

import app.coordinator2.DispatchLambda
import app.garrevo.pad.DispatchingFunction1
import app.messaging.model.ReplyEvent
import app.messaging.textcell.TextCellRendering
import app.messaging.textcell.TextCellState
import app.session.SessionStore
import app.ui.actions.SwitchLambda
import app.ui.compose.LambdaDispatcher
import app.ui.compose.LambdaDispatcher2
import chat.state.ConversationsListScreenState
import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellRenderer(val theme: ReplyEvent, val inboundColor: Int, val secondaryColor: Int, val defaultColor: Int, val inboundTextColor: Int, val outboundTextColor: Int, val failedTextColor: Int, val textCellView: TextCellView, val actionHandler: CardOrderInfo, val topPadding: Int, val bottomPadding: Int, val startPadding: Int, val endPadding: Int, val textStyle: Int, val fontSize: Int, val linkColor: Int, val maxLines: Int, val margin: Int, val stateRenderer: Function1<TextCellState, TextCellState>, val clickHandler: DispatchLambda, val iconRenderer: LambdaDispatcher, val avatarRenderer: ConversationsListScreenState, val linkRenderer: BlockerEffect, val dateRenderer: DispatchingFunction1, val actionRenderer: Function2<Any?, Any?, Any?>) : Function1<TextCellRendering, TextCellRendering> {
  /**
   * Builds a new rendering each call instead of changing the one passed in.
   */
  override fun invoke(rendering: TextCellRendering): TextCellRendering {
    val builder = SessionStore(5)
    // Copied first so the new rendering keeps the old listener, but it is replaced further down.
    builder.clickListener = rendering.clickListener
    val state = rendering.state
    builder.state = state
    // The state is first copied as is, then rebuilt from the theme, colours, paddings, text style,
    // max lines and margin; the result is cast back to TextCellState.
    builder.state = AutoContributionsViewState(theme, inboundColor, secondaryColor, defaultColor, inboundTextColor, outboundTextColor, failedTextColor, textCellView, actionHandler, topPadding, bottomPadding, startPadding, endPadding, textStyle, fontSize, linkColor, maxLines, margin).invoke(state) as TextCellState
    // This replaces the click listener copied at the start, so the incoming listener is never
    // kept.
    builder.clickListener = SwitchLambda(theme, stateRenderer, clickHandler, 6)
    builder.iconListener = SwitchLambda(theme, iconRenderer, stateRenderer, 7)
    builder.actionListener = LambdaDispatcher2(17, actionHandler, avatarRenderer)
    // Link, date and render listeners each wrap one stored callback, so every rendering shares
    // those callbacks.
    builder.linkListener = EffectCallback(linkRenderer, 1)
    builder.dateListener = LambdaDispatcher(dateRenderer, 26)
    builder.renderListener = FunctionCallback(actionRenderer, 1)
    return TextCellRendering(builder)
  }
}
