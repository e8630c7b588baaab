package onboarding.signup

import cardactivation.CardActivationOutput

/**
 * A null output means card activation returned no result.
 */
data class HandleCardActivationOutput(val output: CardActivationOutput?) : SignUpEvent
