package com.alleria.wallet.onboarding.impl.signup.accountapproved

import approval.AccountApprovedOutput
import kotlinx.parcelize.Parcelize

/**
 * Data object without fields, so every continue emission is the same single instance.
 */
@Parcelize
data object ContinueClicked : AccountApprovedOutput
