/*
 * Clears the session on the shared Zendesk instance; a failure is only logged, so the caller never
 * sees an error.
 */
package app.support2

import app.logging.Logger
import zendesk.android.ZendeskResult.Failure as OutcomeFailure
import zendesk.android.Zendesk as SupportRepositoryProvider

class ZendeskSessionCleanup {

    suspend fun clearSession() {
        val result = SupportRepositoryProvider.getInstance().clearZendeskSession()
        if (result is OutcomeFailure) {
            Logger.ErrorLogger.d(result.error)
        }
    }
}
