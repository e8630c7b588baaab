package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.annotation.StringRes
import state.ViewState
import app.parcel2.LabelProvider

/**
 * Nullable add-employer fields stay null when that option has no subtitle or pill to show.
 */
data class DirectDepositEmployerSelectionViewState(
    val selectedCardType: SelectedCardType?,
    val currentEmployerTitle: String,
    val currentEmployerSubtitle: LabelProvider?,
    val currentEmployerLogoUrl: String?,
    val latestDirectDepositSubmission: String?,
    val currentEmployerPillLayout: EmployerPillLayout,
    val addEmployerSelectionEnabled: Boolean,
    @StringRes val addEmployerSubtitleStringRes: Int?,
    val addEmployerPillLayout: EmployerPillLayout?,
    val isLoading: Boolean,
    val showPreconfiguredBottomSheet: Boolean,
    val preconfiguredSheetText: LabelProvider
) : ViewState
