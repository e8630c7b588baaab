package velvelor

/** A one-off event of the conversation extension's view model. */
internal sealed interface BackClickedAction {
    /** The extension is to be closed. */
    data object Dismiss : BackClickedAction
}
