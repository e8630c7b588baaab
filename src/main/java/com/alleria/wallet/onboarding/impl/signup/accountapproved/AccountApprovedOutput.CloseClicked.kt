package com.alleria.wallet.onboarding.impl.signup.accountapproved

import approval.AccountApprovedOutput
import kotlinx.parcelize.Parcelize

/**
 * Data object without fields, so every close emission is the same single instance.
 */
@Parcelize
data object CloseClicked : AccountApprovedOutput
