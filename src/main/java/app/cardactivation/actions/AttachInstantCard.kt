/*
 * Carries an activation method and a replace flag, which the collector passes unchanged to
 * activateWithMethod.
 */
package app.cardactivation.actions

import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod as CardActivationMethod

internal data class AttachInstantCard(
    val instantCardActivationMethod: CardActivationMethod,
    val replace: Boolean
) : CardActivationOutput
