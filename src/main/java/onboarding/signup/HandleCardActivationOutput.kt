/*
 * Sign-up event wrapping a nullable card activation coordinator output.
 */
package onboarding.signup

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput as CardActivationOutput

data class HandleCardActivationOutput(val output: CardActivationOutput?) : SignUpEvent
