package app.messaging.textcell

import app.session.SessionStore

/**
 * A text cell's state and listeners, built with [SessionStore]: [clickListener] on a tap of the cell,
 * [dateListener] with the text to copy, [iconListener]/[actionListener]/[linkListener] with a tapped link,
 * [renderListener] with a reply's payload.
 */
class TextCellRendering(builder: SessionStore) {
    val state: TextCellState = builder.state
    val clickListener: (() -> Unit)? = builder.clickListener
    val iconListener: ((String) -> Unit)? = builder.iconListener
    val actionListener: ((String) -> Unit)? = builder.actionListener
    val linkListener: ((String) -> Unit)? = builder.linkListener
    val dateListener: ((String) -> Unit)? = builder.dateListener
    val renderListener: ((String) -> Unit)? = builder.renderListener
}
