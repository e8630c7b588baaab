package app.withdraw.coordinator

import app.dialog.state.ViewState

/**
 * What the withdraw coordinator shows: its content, the overlay above it, and the interim loader in
 * that overlay while a step loads.
 */
data class WithdrawCoordinatorViewState(
    val isContentVisible: Boolean,
    val isOverlayVisible: Boolean,
    val isInterimLoaderVisible: Boolean,
) : ViewState
