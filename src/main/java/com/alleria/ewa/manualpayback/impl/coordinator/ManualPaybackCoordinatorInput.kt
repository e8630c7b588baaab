/*
 * Parcelable input state that carries the outstanding transactions into the payback coordinator.
 */
package com.alleria.ewa.manualpayback.impl.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class ManualPaybackCoordinatorInput(
    val outstandingTransactions: ArrayList<Parcelable>
) : ParcelableState
