/*
 * Navigation action to wallet onboarding with an optional lookup result plus the location-link and
 * passcode-confirmed flags.
 */
package onboarding.signup

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult

data class NavigateToWalletOnboarding(
    val instantCardLookUpResult: InstantCardLookUpResult?,
    val isUsingLocationLink: Boolean,
    val isPasscodeConfirmed: Boolean,
) : NavigationAction
