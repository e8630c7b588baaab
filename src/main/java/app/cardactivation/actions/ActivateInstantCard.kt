/*
 * Carries the chosen instant-card activation method, which the collector passes to
 * attemptActivation.
 */
package app.cardactivation.actions

import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod as CardActivationMethod

internal data class ActivateInstantCard(
    val activationMethod: CardActivationMethod
) : CardActivationOutput
