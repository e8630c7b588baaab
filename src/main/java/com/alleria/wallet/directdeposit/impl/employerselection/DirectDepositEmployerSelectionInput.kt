/*
 * Parcelable input carrying the wallet account kind that the employer selection screen receives.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState
import app.wallet4.AccountKind

@Parcelize
internal data class DirectDepositEmployerSelectionInput(val walletAccountType: AccountKind): ParcelableState
