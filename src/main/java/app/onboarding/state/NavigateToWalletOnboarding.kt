/*
 * Public navigation event to wallet onboarding that carries the claim-account deep link.
 */
package app.onboarding.state

import app.parcel7.ParcelableString

data class NavigateToWalletOnboarding(
    val claimAccountDeepLink: ParcelableString,
) : NavigationEvent
