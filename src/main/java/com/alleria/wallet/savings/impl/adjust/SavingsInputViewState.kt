/*
 * Display data for a savings input screen, including a limit in cents and fund-source resources.
 */
package com.alleria.wallet.savings.impl.adjust

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SavingsInputViewState(
    val limitAmountInCents: Int,
    val title: String,
    val showLater: Boolean,
    @DrawableRes
    val fundSourceIconRes: Int,
    @StringRes
    val fundSourceTextRes: Int
)
