/*
 * Checks for unaccepted terms and opens the terms screen when there are any. checkTerms launches a
 * coroutine on the dispatcher held in scope. It acts only if the user is authenticated, the brand
 * is not UberProCard and needsTermsCheck is true. Navigation and the flag updates run on
 * dispatcher. Fetch failures and exceptions are only logged.
 */
package app.auth

import android.app.Activity
import app.logging.Logger.ErrorLogger
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Failure
import app.models.UnknownError
import app.repository.TermsRepository
import config.AppConfiguration
import app.theme.CardType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import navigation.OnboardingBaseNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsCheckManager(
    private val appConfiguration: AppConfiguration,
    private val authHandler: AuthHandler,
    private val termsRepository: TermsRepository,
    private val onboardingBaseNavigator: OnboardingBaseNavigator,
    private val scope: CoroutineDispatcher,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Must be set to true by callers, or checkTerms does nothing. It is cleared only after the
     * terms screen has been opened.
     */
    var needsTermsCheck = false
    /**
     * Set to true here once the terms screen has been opened; nothing in this class resets it.
     */
    var termsDialogShown = false

    fun checkTerms(activity: Activity) {
        // checkTerms returns at once. Each call builds a new scope, so the work runs apart from
        // the caller.
        CoroutineScope(scope).launch {
            if (!authHandler.isAuthenticated()) return@launch

            if (appConfiguration.brand != CardType.UberProCard && needsTermsCheck) {
                try {
                    val eitherTerms = when (val result = termsRepository.termsManager.fetchUnacceptedTerms()) {
                        is Success -> result
                        is Failure -> {
                            ErrorLogger.logError(result.error)
                            result
                        }
                    }

                    when (eitherTerms) {
                        is Failure -> {
                            ErrorLogger.logError(eitherTerms.error)
                        }
                        is Success -> {
                            val terms = eitherTerms.value
                            if (terms.isNotEmpty()) {
                                // An empty terms list skips this block and leaves needsTermsCheck
                                // true, so a later call fetches again.
                                withContext(dispatcher) {
                                    onboardingBaseNavigator.navigateToTerms(activity, terms)

                                    termsDialogShown = true
                                    needsTermsCheck = false
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                    ErrorLogger.log(e)
                    ErrorLogger.logError(error)
                    Either.failure(error)
                }
            }
        }
    }

}
