package app.dialog.state

/**
 * Immutable pair of visibility flags of a coordinator screen: content starts visible, the overlay
 * hidden.
 */
data class CoordinatorViewState(
    @JvmField val isContentVisible: Boolean = true,
    @JvmField val isOverlayVisible: Boolean = false,
) : CoordinatorState
