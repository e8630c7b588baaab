package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput

/** An output of the KYC status screen. */
internal data class HandleKycStatusOutput(
    val output: KycStatusOutput?,
) : WalletCoordinatorState
