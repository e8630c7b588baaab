/*
 * Parcelable input for the primer. Back is offered unless a caller passes showBack = false.
 */
package com.alleria.wallet.directdeposit.impl.primer

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class DirectDepositPrimerInput(
    val showBack: Boolean = true,
) : ParcelableState
