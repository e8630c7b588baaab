/*
 * Maps each BlockerEffect to one reaction on the view model: advancing the details, emitting a
 * maps effect built from the action's address, emitting a navigation or close output wrapped in
 * SendOutput, or emitting GalriViaAction directly, which the fragment turns into opening the
 * rewards URL.
 */
package com.alleria.transactiondetails.impl.details

import android.net.Uri

import com.alleria.disputes.api.disputecenter.DisputeCenterInput

internal suspend fun handleActionSuspend(
    action: BlockerEffect,
    moduleStateHolder: WalletTransactionDetailsViewModel
) {
    when (action) {
        is AdvanceDetailsAction -> moduleStateHolder.onAdvanceDetails()
        is HandleDirectionsClick -> {
            // Joins the parts as "line1, city, state zip" and URI-encodes the result so its spaces
            // and commas survive inside the geo query.
            val encodedAddress = Uri.encode(
                "${action.address.line1}, " +
                        "${action.address.city}, " +
                        "${action.address.state} " +
                        action.address.zip
            )
            moduleStateHolder.emit(LaunchMapsIntent("geo:0,0?q=$encodedAddress"))
        }
        is RetryAction -> moduleStateHolder.emit(
            SendOutput(
                NavigateToAdvanceDetailsWallet
            )
        )
        is TransactionDetailsRefreshEvent -> {
            moduleStateHolder.emit(
                SendOutput(NavigateToGalriVia)
            )
        }
        is TransactionDetailsActionEvent -> {
            moduleStateHolder.eventTracker.trackEvent("wallet:transactionDetails|root:disputeCenter.tap")
            // NavigateToDispute goes out with no argument here, while the item event passes
            // DisputeCenterInput.Cases.
            moduleStateHolder.emit(SendOutput(NavigateToDispute()))
        }
        is TransactionDetailsItemEvent -> {
            moduleStateHolder.emit(
                SendOutput(NavigateToDispute(DisputeCenterInput.Cases))
            )
        }
        is TransactionDetailsErrorEvent -> {
            moduleStateHolder.emit(SendOutput(CloseClicked))
        }
        is TransactionDetailsLoadedEvent -> {
            moduleStateHolder.emit(GalriViaAction)
        }
    }
}
