package app.valsavex.navigation

import app.dialog.state.ViewState

/** What the EBT cash coordinator shows: its content, the overlay loader, and whether the loader is inline. */
data class ValsaVexCoordinatorViewState(
    @JvmField val isContentVisible: Boolean,
    @JvmField val isOverlayVisible: Boolean,
    @JvmField val isInlineLoader: Boolean,
) : ViewState
