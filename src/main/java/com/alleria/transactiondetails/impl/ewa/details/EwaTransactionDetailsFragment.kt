/*
 * Draws one transaction from input.ewaTransaction in a TransactionSheet and turns the sheet's
 * buttons and system back into outputs. There is no view model: everything shown comes from input,
 * and the only state that matters is input.showBack.
 */
package com.alleria.transactiondetails.impl.ewa.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import content.ContentUpdateEvent
import app.dispatch4.TransactionSheet
import insets.applyWindowInsets
import app.statements.ui.ArgumentParser

internal class EwaTransactionDetailsFragment :
    Hilt_EwaTransactionDetailsFragment<EwaTransactionDetailsInput, ContentUpdateEvent>(EWA_TRANSACTION_DETAILS_KEY) {

    @Composable
    override fun ScreenContent() {
        TransactionSheet(
            transaction = input.ewaTransaction,
            onActionClicked = ArgumentParser.selectAction(input.showBack) {
                sendOutput(EwaTransactionDetailsOutput.BackClicked)
            },
            onCloseClicked = { sendOutput(EwaTransactionDetailsOutput.CloseClicked) },
        )
    }

    override fun onSystemBackClick() {
        // This follows the same rule as the list screen: showBack true gives BackClicked, false
        // gives CloseClicked.
        if (input.showBack) {
            sendOutput(EwaTransactionDetailsOutput.BackClicked)
        } else {
            sendOutput(EwaTransactionDetailsOutput.CloseClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
    }

    companion object {
        internal const val EWA_TRANSACTION_DETAILS_KEY = "ewa_transaction_details_key"
    }
}
