package com.alleria.wallet.googlepay.impl.coordinator

import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as PaymentSource
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/**
 * Coordinator state for the Google Pay flow holding its [PaymentSource] flow type.
 */
@Parcelize
data class GooglePayCoordinatorStateHolder(
    val flowType: PaymentSource
) : DialogType
