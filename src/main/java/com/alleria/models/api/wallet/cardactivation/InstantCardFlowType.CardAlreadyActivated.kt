package com.alleria.models.api.wallet.cardactivation

import activation.BlockerPayload
import com.alleria.models.api.wallet.Card
import kotlinx.parcelize.Parcelize

/**
 * card is nullable, so this payload can be built without card details.
 */
@Parcelize
public data class CardAlreadyActivated(
    val card: Card?
  ) : BlockerPayload()
