package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput

/** The wallet requirements flow's result. */
internal data class HandleWalletRequirementsCoordinatorOutput(
    val output: WalletRequirementsCoordinatorOutput?,
) : WalletCoordinatorState
