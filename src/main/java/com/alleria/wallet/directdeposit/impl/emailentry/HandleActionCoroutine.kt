/*
 * Maps each email entry action to a view model call: submit and auto contributions run view model
 * work, while close and back emit matching output effects.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

internal suspend fun DirectDepositEmailEntryAction.handleActionCoroutine(viewModel: DirectDepositEmailEntryViewModel) {
    when (this) {
        is HandleSubmitClick -> viewModel.handleSubmitEmail(this)
        is AutoContributionsAction -> viewModel.validateStoredEmail()
        is CloseClick -> {
            viewModel.sendEffect(SendOutput(DirectDepositEmailEntryOutput.CloseClicked))
        }
        is BackClick -> {
            viewModel.sendEffect(SendOutput(DirectDepositEmailEntryOutput.BackClicked))
        }
    }
}
