/*
 * Parcelable dialog state that bundles a card account's ACH data, its bank partner and the
 * account-number button state.
 */
package com.alleria.wallet.managefunds.impl.accountnumbers

import app.wallet4.AccountButtonState
import app.dialog.state.DialogType
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountNumbersStateHolder(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner,
    val accountNumberButtonState: AccountButtonState,
) : DialogType
