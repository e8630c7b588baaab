/*
 * Parcelable state for the take-over screen; its orgHasLogin flag decides whether a non-submitted
 * form result finishes the screen.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class DirectDepositTakeOverStateHolder(
    val orgHasLogin: Boolean,
    val cardAccount: CardAccount
) : DialogType
