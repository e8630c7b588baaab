/*
 * Parcelable screen input: an optional deposit amount or percent, a no-location flag and the
 * subtitle's string resource id.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.annotation.StringRes
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DirectDepositEmailEntryInput(
    val depositAmount: Int?,
    val depositPercent: Int?,
    val isNoLocationFlow: Boolean,
    @StringRes val subtitleStringRes: Int,
) : ParcelableState
