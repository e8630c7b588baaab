/*
 * Parcelable dialog state holding the payroll email with the entered amount, selected percent and
 * no-location flag.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DirectDepositEmailEntryStateHolder(
    val payrollEmail: String,
    val amountEntered: Int?,
    val percentSelected: Int?,
    val isNoLocationFlow: Boolean,
) : DialogType
