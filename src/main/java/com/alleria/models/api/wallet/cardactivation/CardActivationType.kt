package com.alleria.models.api.wallet.cardactivation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a card is activated: a standard card with its token and holder, or an instant card with its flow.
 */
sealed class CardActivationType : Parcelable {

    /**
     * Standard activation identifies the card by token, with holder name, primary and expedited flags.
     */
    @Parcelize
    public class Standard(
        val token: String,
        val isPrimary: Boolean,
        val cardholderName: String,
        val isExpedited: Boolean
      ) : CardActivationType()

    /**
     * Instant activation carries only a BlockerPayload as its flow type.
     */
    @Parcelize
    public class Instant(val flowType: InstantCardFlowType) : CardActivationType()
}
