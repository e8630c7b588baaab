/*
 * Navigation event with landing input, whose animation can only be Present or null.
 */
package app.savings.coordinator

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput

internal data class NavigateToLanding(
    val input: SavingsLandingInput,
    val animationType: AnimationType.Present?,
) : SavingsNavEvent
