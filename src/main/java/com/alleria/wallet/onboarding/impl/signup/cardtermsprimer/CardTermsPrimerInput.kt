/*
 * Parcelable input: the account kind and business flag choose the primer branch, while both show
 * flags pass straight into the view state.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState
import app.wallet4.AccountKind

@Parcelize
data class CardTermsPrimerInput(
    val walletAccountType: AccountKind,
    val isBusiness: Boolean,
    val showBack: Boolean,
    val showClose: Boolean,
) : ParcelableState
