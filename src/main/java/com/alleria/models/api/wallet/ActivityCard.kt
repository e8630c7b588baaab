/*
 * Represents one activity item with display text, an optional nested Action, an image URL, a
 * digital wallet token, a plaidConnectionId and a Braze content card. ActivityCard and Action both
 * map their raw string key to an enum constant by replacing hyphens with underscores and
 * uppercasing. Each yields null when no constant matches. Parcelling writes the fields in
 * declaration order and marks nullable Parcelable and Long fields with an int flag.
 * ActivityCardCreator and ActivityCardActionCreator supply the CREATORs, which have to read that
 * same layout back.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.braze.models.cards.Card
import java.util.Locale
import app.wallet4.CardType2

class ActivityCard(
    val rawKey: String,
    val primaryText: String,
    val secondaryText: String,
    val action: Action?,
    val imageUrl: String? = null,
    val digitalWalletToken: DigitalWalletToken? = null,
    val plaidConnectionId: Long? = null,
    val brazeCard: Card? = null,
) : Parcelable {
    fun findCardType(): CardType2? {
        // Locale.ROOT keeps uppercasing independent of the device language; for example some-key
        // becomes SOME_KEY, and the result is null when CardType2 has no constant of that name.
        val rawApiName = rawKey.replace('-', '_')
            .uppercase(Locale.ROOT)
        return CardType2.values().find { it.name == rawApiName }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawKey)
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        // The int 1 is followed by the Action's own fields, and the int 0 stands alone for null,
        // so the reader has to check this flag before reading any Action data.
        action.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // writeString handles null itself, so imageUrl needs no presence flag.
        dest.writeString(imageUrl)
        digitalWalletToken.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // A null Long cannot go through writeLong, hence the 0/1 flag written before the value.
        plaidConnectionId.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        // writeValue picks its encoding from the runtime type of the value and also accepts null,
        // unlike the flagged fields above.
        dest.writeValue(brazeCard)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityCard) return false

        if (rawKey != other.rawKey) return false
        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false
        if (action != other.action) return false
        if (imageUrl != other.imageUrl) return false
        if (digitalWalletToken != other.digitalWalletToken) return false
        if (plaidConnectionId != other.plaidConnectionId) return false
        if (brazeCard != other.brazeCard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawKey.hashCode()
        result = 31 * result + primaryText.hashCode()
        result = 31 * result + secondaryText.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (digitalWalletToken?.hashCode() ?: 0)
        result = 31 * result + (plaidConnectionId?.hashCode() ?: 0)
        result = 31 * result + (brazeCard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActivityCard(rawKey=$rawKey, primaryText=$primaryText, secondaryText=$secondaryText, action=$action, " +
            "imageUrl=$imageUrl, digitalWalletToken=$digitalWalletToken, plaidConnectionId=$plaidConnectionId, " +
            "brazeCard=$brazeCard)"

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityCard> = ActivityCardCreator() as Parcelable.Creator<ActivityCard>
    }

    class Action(
        val rawKey: String,
        val text: String,
    ) : Parcelable {
        /**
         * Computed once when the Action is constructed, using the same key mapping as
         * findCardType. It is left out of parcelling, equality and hashing because it follows
         * entirely from rawKey.
         */
        val type: ActionType? =
            ActionType.values().find { it.name == rawKey.replace('-', '_').uppercase(Locale.ROOT) }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (rawKey != other.rawKey) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rawKey.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String = "Action(rawKey=$rawKey, text=$text)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rawKey)
            dest.writeString(text)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = ActivityCardActionCreator() as Parcelable.Creator<Action>
        }
    }
}
