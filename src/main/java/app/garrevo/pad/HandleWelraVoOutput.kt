package app.garrevo.pad

import welravo.WelraVoCoordinatorOutput

/**
 * Wraps the card screen result; only a success triggers a fund source reload.
 */
data class HandleWelraVoOutput(val output: WelraVoCoordinatorOutput): SavingsInput
