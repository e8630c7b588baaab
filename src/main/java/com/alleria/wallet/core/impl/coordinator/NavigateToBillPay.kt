/*
 * Coordinator action that wraps a BillPayGuideInput for the bill pay navigation.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput

data class NavigateToBillPay(val input: BillPayGuideInput) : WalletCoordinatorAction
