package app.garrevo.pad

import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput

/**
 * Input carrying a WelraVo coordinator result; only success reloads the fund source.
 */
data class HandleWelraVoOutput(val output: WelraVoCoordinatorOutput): SavingsInput
