/*
 * Immutable UI state that the fragment collects; changes replace it through copy(), as
 * BlockerAction does for showWebViewLoader.
 */
package com.alleria.wallet.card.impl.cardcontrols

import app.dialog.state.ViewState

data class CardControlsBottomSheetViewState(
    val showLoadingOverlay: Boolean,
    val marqetaToken: String?,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean,
    val showWebViewLoader: Boolean,
    val isCardLocked: Boolean,
    val pinSet: Boolean,
    val maskedActiveCardNumber: String,
    val shouldMaskCardNumber: Boolean,
) : ViewState
