/*
 * Holds what the transfer confirmation screen renders; loading starts off and the slide control
 * starts shown.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.dialog.state.ViewState

internal data class ValsaVexTransferConfirmationViewState(
    val showBack: Boolean,
    val cardLastFour: String,
    val amountInCents: Int,
    val isLoading: Boolean = false,
    val showSlidingContent: Boolean = true,
) : ViewState
