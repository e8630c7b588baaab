package app.dialog.state

/**
 * The view state of a coordinator screen (which only shows or hides its content and overlay).
 */
interface CoordinatorState : ViewState
