package com.alleria.wallet.savings.impl.adjust

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * Input of the amount entry: the most that may be entered (whole cents), the resolved title,
 * whether a "later" choice shows, and the fund source's icon and text.
 */
@Parcelize
data class SavingsInputInput(
    val limitAmountInCents: Int,
    val title: String,
    val showLater: Boolean,
    @DrawableRes val fundSourceIconRes: Int,
    @StringRes val fundSourceTextRes: Int,
) : ParcelableState
