package com.alleria.wallet.googlepay.impl.coordinator

import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as PaymentSource
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/**
 * Coordinator state for the Google Pay flow holding its [PaymentSource] flow type.
 */
@Parcelize
data class GooglePayCoordinatorStateHolder(
    val flowType: PaymentSource,
    /** The card added to the wallet, once the add-card step reported it (for its PIN step). */
    val card: com.alleria.models.api.wallet.Card? = null,
) : DialogType
