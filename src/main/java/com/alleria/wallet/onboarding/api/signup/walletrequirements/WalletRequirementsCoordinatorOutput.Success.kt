package com.alleria.wallet.onboarding.api.signup.walletrequirements

import kotlinx.parcelize.Parcelize
import requirements.WalletRequirementsCoordinatorOutput

/**
 * Data object with no fields, so every emission of this output parcels and compares as the same
 * single instance.
 */
@Parcelize
data object Success : WalletRequirementsCoordinatorOutput
