package app.cardactivation.actions

import activationmodels.CardActivationMethod

/**
 * Requests activation of an instant card with the given method.
 */
internal data class ActivateInstantCard(
    val activationMethod: CardActivationMethod
) : CardActivationOutput
