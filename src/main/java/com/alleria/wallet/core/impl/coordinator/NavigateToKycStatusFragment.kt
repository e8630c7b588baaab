/*
 * Action that carries a KycStatusViewState as its only payload.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState

data class NavigateToKycStatusFragment(val status: KycStatusViewState) : WalletCoordinatorAction
