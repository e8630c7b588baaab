/*
 * Navigation action to card activation, typed to allow only instant activation.
 */
package onboarding.signup

import com.alleria.models.api.wallet.cardactivation.CardActivationType

internal data class NavigateToCardActivation(
  val activationType: CardActivationType.Instant,
) : NavigationAction
