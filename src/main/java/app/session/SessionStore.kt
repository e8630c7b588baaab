package app.session

import app.messaging.textcell.TextCellState

/** Builder of an app.messaging.textcell.TextCellRendering: each field starts empty. */
class SessionStore {
    var state: TextCellState = TextCellState()
    var clickListener: (() -> Unit)? = null
    var iconListener: ((String) -> Unit)? = null
    var actionListener: ((String) -> Unit)? = null
    var linkListener: ((String) -> Unit)? = null
    var dateListener: ((String) -> Unit)? = null
    var renderListener: ((String) -> Unit)? = null
}
