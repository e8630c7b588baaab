package com.alleria.wallet.googlepay.impl.coordinator

import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as PaymentSource
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * Input passed to the Google Pay coordinator carrying the [PaymentSource] flow type
 * that the coordinator starts.
 */
@Parcelize
data class GooglePayCoordinatorInput(
    val flowType: PaymentSource
) : ParcelableState
