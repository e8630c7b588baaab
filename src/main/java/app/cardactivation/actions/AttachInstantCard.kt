package app.cardactivation.actions

import activationmodels.CardActivationMethod

/**
 * Attaches an instant card; replace is passed straight to activateWithMethod.
 */
internal data class AttachInstantCard(
    val instantCardActivationMethod: CardActivationMethod,
    val replace: Boolean
) : CardActivationOutput
