/*
 * Navigation action to paycard requirements, carrying its input.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput

data class NavigateToPaycardRequirements(
    val input: PaycardRequirementsInput
) : NavigationAction
