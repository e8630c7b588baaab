/*
 * Parcelable dialog state holding the selected account type option, which defaults to null.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType
import app.wallet4.CardType as AccountTypeOption

@Parcelize
data class AccountTypeSelectionStateHolder(
    val selectedOption: AccountTypeOption? = null,
) : DialogType
