package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed so a when over outputs stays exhaustive; the single case is the continue action.
 */
sealed interface WalletRequirementsInitialOutput : Parcelable {
    @Parcelize
    data object ContinueFromInitialScreen : WalletRequirementsInitialOutput
}
