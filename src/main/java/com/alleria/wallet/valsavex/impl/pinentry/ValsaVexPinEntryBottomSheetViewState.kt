/*
 * Immutable view state, so each change, such as toggling isLoading, needs a new copy.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes

import app.dialog.state.ViewState

data class ValsaVexPinEntryBottomSheetViewState(
    val sessionToken: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val isLoading: Boolean
) : ViewState
