package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.annotation.StringRes
import app.dialog.state.ViewState
import app.parcel2.LabelProvider

/**
 * What the employer selection screen shows: the current employer's card (name, address or hint,
 * logo, pill and the date of the latest form) and the add-another-employer card.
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
    val preconfiguredSheetText: LabelProvider,
) : ViewState
