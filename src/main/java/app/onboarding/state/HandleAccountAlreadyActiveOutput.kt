/*
 * Wraps an optional already-active screen output; routeOutput navigates back for null or unlisted
 * outputs.
 */
package app.onboarding.state

import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment

data class HandleAccountAlreadyActiveOutput(
    val output: AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput?,
) : OnboardingOutput
