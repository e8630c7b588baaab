/*
 * Describes how a card gets activated: a standard activation with token, primary flag, cardholder
 * name and expedited flag, or an instant one carrying a blocker payload.
 */
package app.wallet.cardactivation

import android.os.Parcelable

import app.wallet.cardactivation.BlockerPayload

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it needs only these two branches.
 */
sealed class CardActivationType : Parcelable {
    @Parcelize
    data class Standard(
        val token: String,
        val isPrimary: Boolean,
        val cardholderName: String,
        val isExpedited: Boolean,
    ) : CardActivationType()

    @Parcelize
    data class Instant(
        val flowType: BlockerPayload,
    ) : CardActivationType()
}
