/*
 * Signs the user into the Zendesk SDK with a JWT. It reuses the token saved in encrypted
 * preferences, or fetches a new one when none is saved. A successful login saves the token, sets
 * the inherited isConnected flag and enables support preferences. Failures are logged, and most of
 * them are also passed to the reporter.
 */
package app.support2

import app.models.failure
import app.dispatch12.Reporter
import app.logging.Logger
import app.models.UnknownError as ErrorOutcome
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import zendesk.android.ZendeskResult.Failure as OutcomeFailure
import zendesk.android.ZendeskResult.Success as OutcomeSuccess
import zendesk.android.Zendesk as SupportRepositoryProvider
import app.cache.flow.EncryptedPreferencesStorage as UserPreferencesRepository
import app.repository.SupportRepository
import app.repository.ZendeskTokenRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.support.SupportPreferences
import com.alleria.networking.api.models.Either

class ZendeskSupportSubmitter(
    private val zendeskTokenRepository: ZendeskTokenRepository,
    private val supportRepository: SupportRepository,
    private val encryptedPreferencesManager: UserPreferencesRepository,
    private val reporter: Reporter,
) : net.SocketClient() {

    suspend fun submit() {
        // A missing key yields the "" default, so it counts as blank and leads to a token fetch.
        val existingToken = encryptedPreferencesManager.login("ZENDESK_JWT", "")

        if (existingToken.isBlank()) {
            // This catch only guards the fetch branch; exceptions from the stored-token login
            // below propagate to the caller.
            try {
                when (val tokenResult = zendeskTokenRepository.zendeskTokenManager.fetchToken()) {
                    is Success -> {
                        val token = tokenResult.value
                        when (val loginResult = SupportRepositoryProvider.getInstance().loginUser(token)) {
                            is OutcomeSuccess -> {
                                encryptedPreferencesManager.register("ZENDESK_JWT", token)
                                // Signed in: the unread-messages check (TypedHolder kind 17) reads this as ready.
                                isConnected = true
                                supportRepository.updatePreferences(SupportPreferencesMutation.ENABLE)
                            }

                            is OutcomeFailure -> {
                                Logger.ErrorLogger.d(loginResult.error)
                                // A fresh token that Zendesk rejects is not saved, so the next
                                // submit fetches again.
                                supportRepository.updatePreferences(SupportPreferencesMutation.DISABLE)
                            }
                        }
                    }

                    is Failure -> {
                        // Here no login was attempted, so the support preferences stay unchanged.
                        Logger.ErrorLogger.logError(tokenResult.error)
                        reporter.consume()
                    }
                }
            } catch (e: Exception) {
                // The exception becomes an outcome with code 905 for both the error and its
                // dialog.
                val outcome = ErrorOutcome(
                    error = e,
                    responseCode = 905,
                    dialogContent = DialogContent.Error(responseCode = 905)
                )
                Logger.ErrorLogger.d(e)
                reporter.consume()
                Either.failure(outcome)
            }
            // Returning here keeps the fresh-token path from reaching the stored-token login
            // below.
            return
        }

        when (val loginResult = SupportRepositoryProvider.getInstance().loginUser(existingToken)) {
            is OutcomeSuccess -> {
                isConnected = true
                // This has the same effect as SupportPreferencesMutation.ENABLE.
                supportRepository.updatePreferences { SupportPreferences(true) }
            }

            is OutcomeFailure -> {
                Logger.ErrorLogger.d(loginResult.error)
                // The rejected token is cleared so the retry fetches a fresh one.
                encryptedPreferencesManager.register("ZENDESK_JWT", "")
                // On the restart the token is blank, so it takes the fetch branch, which returns
                // without recursing, so there is at most one retry.
                reporter.consume()
                // Start over after the stored session was rejected
                submit()
            }
        }
    }
}
