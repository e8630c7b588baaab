/*
 * Invoking it runs collectWithOptions on the fragment's authHandler and suspends until that call
 * returns.
 */
package app.onboarding

import app.ui5.collectWithOptions
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment

internal class AuthHandlerLoader(
    private val fragment: OrganizationSearchFragment,
) {
    suspend operator fun invoke() {
        fragment.authHandler.collectWithOptions()
    }
}
