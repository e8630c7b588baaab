/*
 * Onboarding output that carries an Address to continue the flow with.
 */
package app.kycstatus

import com.alleria.models.api.profile.Address

data class ContinueWithUpdatedAddress(val address: Address) : OnboardingOutput
