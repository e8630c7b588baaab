/*
 * Loads the bill pay guide for the stored card and writes its text into view state as the account
 * number, setting the account number button to VIEW on success. Physical cards skip the remote
 * fetch and store a null account number. Other cards set the loading flag and then fetch by card
 * id. Failure results are logged, and thrown exceptions other than cancellation are logged and
 * wrapped in an ExceptionFailure with code 905.
 */
package accountdetails

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import common.logFailure
import app.wallet4.AccountButtonState
import model.BillPayGuide
import results.EitherFailure
import results.EitherSuccess
import results.ExceptionFailure
import com.alleria.networking.api.models.Failure
import kotlin.coroutines.cancellation.CancellationException

suspend fun CardDetailsViewModel.fetchBillPayGuide(value: String) {
    val billPayGuideStateHolder = loadBillPayGuideStateHolder()
    // Returns with no state change when the store has no card.
    val card = billPayGuideStateHolder.cardStore.getCard() ?: return
    val logErrors = true

    try {
        // Cards flagged isPhysical need no remote lookup
        val either = if (card.isPhysical) {
            EitherSuccess(null)
        } else {
            updateViewState { copy(isAccountButtonLoading = true) }
            callbackWrapper.source.fetch(card.id)
        }

        when (either) {
            is EitherSuccess -> {
                val accountNumber = (either.value as BillPayGuide?)?.text
                updateViewState {
                    copy(accountNumber = accountNumber, accountNumberButtonState = AccountButtonState.VIEW)
                }
            }
            is EitherFailure -> {
                if (logErrors) logFailure(ip.d_2.a, either.error as Failure)
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val failure = ExceptionFailure(e, 905, DialogContent.Error(responseCode = 905))
        if (logErrors) ip.d_2.a.d(e)
        Either.failure(failure)
    }
}
