/*
 * Parcelable state that opens the ACH copy screen: the account's ACH details, its bank partner,
 * and flags for showing back and the locationless flow.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class DirectDepositAchCopyInput(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner,
    val showBack: Boolean,
    val isLocationlessFlow: Boolean,
) : ParcelableState
