package com.alleria.ewa.manualpayback.impl.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Input params to confirmation screen.
 * [outstandingTransactions] Current outstanding transactions that should be paid.
 * */
@Parcelize
internal data class ManualPaybackConfirmationInput(
    val outstandingTransactions: ArrayList<Parcelable>
): ParcelableState
