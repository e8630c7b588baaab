/*
 * Coordinator action carrying a GooglePayFlowType, imported under the alias PaymentSource.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as PaymentSource

internal data class NavigateToGooglePay(
    val flowType: PaymentSource,
) : WalletCoordinatorAction
