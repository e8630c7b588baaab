/*
 * Groups the two set-PIN results, success and failure, each parcelized and carrying the card.
 */
package com.alleria.wallet.card.api.shared.setpin

import com.alleria.models.api.wallet.Card
import kotlinx.parcelize.Parcelize
import pinresult.SetPinResult

object SetPinOutput {
    @Parcelize data class Success(override val card: Card) : SetPinResult()

    @Parcelize data class Failure(override val card: Card) : SetPinResult()
}
