/*
 * Parcelable DialogType holding the outstanding transactions, the same list shape as the
 * confirmation input.
 */
package com.alleria.ewa.manualpayback.impl.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ManualPaybackConfirmationStateHolder(
    val outstandingTransactions: ArrayList<Parcelable>
) : DialogType
