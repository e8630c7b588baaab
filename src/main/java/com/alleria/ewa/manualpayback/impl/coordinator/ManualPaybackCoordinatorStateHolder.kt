/*
 * Parcelable DialogType wrapping the coordinator's outstanding transactions, with the same single
 * field as ManualPaybackCoordinatorInput.
 */
package com.alleria.ewa.manualpayback.impl.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ManualPaybackCoordinatorStateHolder(
    val outstandingTransactions: ArrayList<Parcelable>
) : DialogType
