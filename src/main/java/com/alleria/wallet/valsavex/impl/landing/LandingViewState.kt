package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import app.dialog.state.ViewState

/**
 * State container for the EBT Cash Landing Screen.
 *
 * **Fields:**
 * - `balanceLastUpdateTime`: Epoch milliseconds of the last balance update
 * - `currentBalanceInCents`: Current balance in cents
 * - `previousBalanceInCents`: Previous balance in cents
 * - `buttonState`: State of the main action button
 * - `maskedCardNumber`: Card number with masking for display
 * - `checkBalanceEnabled`: Whether user can check balance (remaining balance checks > 0)
 * - `cardState`: State of the card
 * - `transfersUsage`: Usage statistics for transfers
 * - `balanceChecksUsage`: Usage statistics for balance checks
 * - `pendingTransferAmountInCents`: Amount of the pending transfer in cents, if any
 * - `isPendingTransferOnlyInitiated`: Whether the pending transfer is only initiated
 * - `showOverlayLoader`: Whether to show the overlay loader
 * - `tourIndex`: Current step in feature tour
 * - `hasCheckedBalanceForTour`: Whether the balance was checked for the tour
 * - `hasFreeBalanceCheck`: True when a free balance check remains
 * - `isTourActive`: Whether feature tour is currently active
 * - `showIncompleteTransferBottomSheet`: Whether to show incomplete transfer modal
 * - `isStale`: Whether cached data is stale
 */
data class LandingViewState(
    val balanceLastUpdateTime: Long?,
    val currentBalanceInCents: Int?,
    val previousBalanceInCents: Int,
    val buttonState: SheetState,
    val maskedCardNumber: String,
    val checkBalanceEnabled: Boolean,
    val cardState: String,
    val transfersUsage: EbtCardAccount.EbtCardUsage,
    val balanceChecksUsage: EbtCardAccount.EbtCardUsage,
    val pendingTransferAmountInCents: Int?,
    val isPendingTransferOnlyInitiated: Boolean,
    val showOverlayLoader: Boolean,
    val tourIndex: Int,
    val hasCheckedBalanceForTour: Boolean,
    val hasFreeBalanceCheck: Boolean,
    val isTourActive: Boolean,
    val showIncompleteTransferBottomSheet: Boolean,
    val isStale: Boolean,
) : ViewState
