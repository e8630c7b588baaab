/*
 * Routes each Plaid action to the view model. It starts the flow or the link, turns security check
 * output into a cancel, a resend connection request or an empty output, and forwards connection,
 * public token and retry actions.
 */
package app.auth5

import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import functions.PlaidRetryLambda
import logging.Logger

suspend fun dispatchAction(action: PlaidAction, viewModel: PlaidLinkViewModel) {
        when (action) {
            is PlaidFlowStartUnion -> viewModel.emit(PlaidFlowStartEffect)
            is Initialize -> viewModel.startLink(action)
            is HandleSecurityCheckOutput -> when (action.output) {
                is SecurityCheckOutput.Cancel -> viewModel.emit(EmitOutput(PlaidCoordinatorOutput.Canceled))
                is SecurityCheckOutput.ResendLinkClicked -> viewModel.sendEvent(CreateNewConnection(forResend = true, notificationType = action.output.mfaNotificationType))
                else -> {
                    // Any other security check output, including null, is logged and answered with
                    // an output that carries no value.
                    Logger.ErrorLogger.d(IllegalStateException("Unexpected output"))
                    viewModel.emit(EmitOutput(null))
                }
            }
            is CreateNewConnection -> viewModel.submitLinkResult(action)
            is PostPlaidPublicToken -> viewModel.onLinkSuccess(action.linkSuccess)
            is PlaidRetryAction -> viewModel.updateState(PlaidRetryLambda(action, 5))
        }
}
