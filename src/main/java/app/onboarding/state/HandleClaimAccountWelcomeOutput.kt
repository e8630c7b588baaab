/*
 * Wraps the welcome screen's nullable output; routeOutput navigates back for null or other values.
 */
package app.onboarding.state

import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment

data class HandleClaimAccountWelcomeOutput(
    val output: ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput?,
) : OnboardingOutput
