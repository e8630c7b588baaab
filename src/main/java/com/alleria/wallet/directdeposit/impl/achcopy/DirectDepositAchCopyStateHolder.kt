/*
 * Carries everything the ACH copy dialog needs, such as the card account's ACH details, bank
 * partner, login portal data and button flags, and is made Parcelable by @Parcelize so it can be
 * stored in a Bundle.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType
import app.wallet4.AccountButtonState

@Parcelize
data class DirectDepositAchCopyStateHolder(
    val cardAccountAch: Ach,
    val showBack: Boolean,
    val isLocationlessFlow: Boolean,
    val accountButtonState: AccountButtonState,
    val hasLogin: Boolean,
    val loginPortalUrl: String?,
    val portalName: String?,
    val showSecondaryButton: Boolean,
    val bankPartner: BankPartner,
) : DialogType
