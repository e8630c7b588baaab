/*
 * Navigation action carrying the SetPinInput used for the set-PIN screen.
 */
package app.cardactivation.actions

import com.alleria.wallet.card.api.shared.setpin.SetPinInput

internal data class NavigateToSetPin(
    val input: SetPinInput
) : CardActivationNavigation
