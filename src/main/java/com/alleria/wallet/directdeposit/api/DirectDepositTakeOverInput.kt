/*
 * Parcelable state carrying the card account that the direct deposit takeover starts from.
 */
package com.alleria.wallet.directdeposit.api

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class DirectDepositTakeOverInput(
    val cardAccount: CardAccount,
) : ParcelableState
