package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import app.ebt.session.TransferStatus

/**
 * Transform function that applies fetched account data to the current view state.
 *
 * **Data mapping:**
 * - `balanceLastUpdateTime`: The card's last update time in epoch milliseconds
 * - `currentBalanceInCents`: From card account balance
 * - `previousBalanceInCents`: The given current balance, or 0 if there is none
 * - `buttonState`: Depends on the pending transfer amount and the remaining transfers
 * - `checkBalanceEnabled`: Based on remaining balance checks
 * - `transfersUsage` / `balanceChecksUsage`: Updated usage information
 * - `pendingTransferAmountInCents`: The given pending transfer amount
 * - `showOverlayLoader`: True if transfer status is INITIATED
 * - `hasCheckedBalanceForTour`: True if not loading and either checking the balance is disabled or no free balance
 *   check is left
 * - `hasFreeBalanceCheck`: From card account free balance check flag
 */
class RepositoryYContinuation(
    private val card: EbtCardAccount,
    private val currentBalanceInCents: Int?,
    private val pendingAmountInCents: Int?,
    private val transferState: GalriViaAction,
    private val checkBalanceEnabled: Boolean,
    private val transferRequest: EbtTransferRequestData?
) : (LandingViewState) -> LandingViewState {
    /**
     * Only the listed fields change; maskedCardNumber, cardState, tourIndex, isTourActive and the
     * others keep their current values through copy.
     */
    override fun invoke(viewState: LandingViewState) = viewState.copy(
        balanceLastUpdateTime = card.card.lastUpdated?.toInstant()?.toEpochMilli(),
        currentBalanceInCents = card.card.balanceInCents,
        previousBalanceInCents = currentBalanceInCents ?: 0,
        buttonState = when {
            // A pending amount wins over remaining transfers, so even with transfers left the
            // button reflects the pending transfer.
            pendingAmountInCents != null -> RepositoryBBContinuation
            // Zero or fewer remaining transfers falls through to NavigateAction.
            card.transfersUsage.remaining() > 0 -> PasscodeEntryState
            else -> NavigateAction
        },
        checkBalanceEnabled = card.balanceChecksUsage.remaining() > 0,
        transfersUsage = card.transfersUsage,
        balanceChecksUsage = card.balanceChecksUsage,
        pendingTransferAmountInCents = pendingAmountInCents,
        showOverlayLoader = transferRequest?.mapTransferStatus() == TransferStatus.INITIATED,
        hasCheckedBalanceForTour = !transferState.loading && (!checkBalanceEnabled || !card.hasFreeBalanceCheck),
        hasFreeBalanceCheck = card.hasFreeBalanceCheck
    )
}
