/*
 * A Parcelable account snapshot holding balances, closure state, billing address, partner bank and
 * a list of cards. Most helpers choose a card through findUsableCard, which takes the first ACTIVE
 * or SUSPENDED card in list order, and they return null or false when none exists.
 * getAvailableBalance combines balanceInDollars with the dispute amount. writeToParcel puts a 1 or
 * 0 before each nullable field, writes the cards as a count followed by each card, and writes
 * enums by name; the shared creator built with 26 must read them in this order.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import app.text3.CurrencyFormat
import app.wallet4.AccountKind
import app.wallet4.CardProduct
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import app.wallet4.CustomerType
import com.alleria.models.api.profile.Address
import java.math.BigDecimal
import java.time.ZonedDateTime

data class CardAccount(
    val ach: Ach?,
    val availableBalanceInCents: Int?,
    val balanceInDollars: BigDecimal,
    val currencyCode: String?,
    val currentBalance: Int?,
    val reasonCode: ClosureReason?,
    val billingAddress: Address,
    val cards: List<Card>,
    val walletState: ClosureState?,
    val lastModifiedTime: ZonedDateTime,
    val status: String,
    val statusMessage: StatusMessage?,
    val walletAccountType: AccountKind,
    val bankInfo: BankPartner,
    val disputeBalanceInCents: Int,
    val isRestricted: Boolean
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Accepts only ACTIVE, unlike findUsableCard, which also takes SUSPENDED.
     */
    fun findActiveCard(): Card? {
        return cards.find { it.cardState == CardState.ACTIVE }
    }

    fun hasActiveVirtualCard(): Boolean {
        // True if any card at all is active and virtual, even when the first active card is
        // physical.
        return cards.isNotEmpty() && cards.any { (it.cardState == CardState.ACTIVE && !it.isPhysical) }
    }


    fun getCardLastFour(): String? {
        val card = findUsableCard()
        return card?.lastFour
    }

    /**
     * availableBalanceInCents is not used; the dispute amount, converted from cents by
     * CurrencyFormat.centsToDollars, is subtracted from balanceInDollars.
     */
    fun getAvailableBalance(): BigDecimal {
        val formattedNegativeBalance = CurrencyFormat.centsToDollars(disputeBalanceInCents)
        return balanceInDollars.subtract(formattedNegativeBalance)
    }

    fun isBusinessCard(): Boolean {
        val card = findUsableCard()
        // With no usable card, null never equals BUSINESS, so this returns false.
        return card?.programType == CustomerType.BUSINESS
    }

    fun isUnsupportedCardProduct(): Boolean {
        val card = findUsableCard()
        // When there is no usable card, parseEnvironment receives null, and the result depends on
        // what it returns for that.
        val cardProduct = CardProduct.parseEnvironment(card?.cardProductString)
        return cardProduct != CardProduct.C1 && cardProduct != CardProduct.LoW &&
                cardProduct != CardProduct.D2 && cardProduct != CardProduct.W2 &&
                cardProduct != CardProduct.BIZW && cardProduct != CardProduct.BT15LoW &&
                cardProduct != CardProduct.BusinessLoW
    }


    fun getMaskedCardNumber(): String {
        // Three bullet characters and a space, followed by the last four digits.
        return "\u2022\u2022\u2022 " + getCardLastFour()
    }

    fun findUsableCard(): Card? {
        // List order decides the result: a SUSPENDED card listed before an ACTIVE one is the one
        // returned.
        return cards.find { it.cardState == CardState.ACTIVE || it.cardState == CardState.SUSPENDED }
    }

    fun isSuspendedCard(): Boolean {
        val card = findUsableCard()
        // Because of list order, an active card after a suspended one still gives true.
        return card?.cardState == CardState.SUSPENDED
    }



    fun isPaycard(): Boolean {
        val isPaycardAccountType = walletAccountType == AccountKind.PAYCARD
        return isPaycardAccountType
    }


    fun isPendingClosure(): Boolean {
        val walletState = walletState
        return walletState == ClosureState.PENDING_CLOSURE
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAccount> = DispatchParcelCreator(26) as Parcelable.Creator<CardAccount>
    }

    /**
     * Each 1 or 0 marker tells the reader whether a value follows; removing one would shift every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ach?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        availableBalanceInCents?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeSerializable(balanceInDollars)
        dest.writeString(currencyCode)

        currentBalance?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        reasonCode?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        billingAddress.writeToParcel(dest, flags)
        // The count comes first so the reader knows how many Card records to read.
        dest.writeInt(cards.size)
        cards.forEach { it.writeToParcel(dest, flags) }

        walletState?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        dest.writeSerializable(lastModifiedTime)
        dest.writeString(status)

        statusMessage?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeString(walletAccountType.name)
        bankInfo.writeToParcel(dest, flags)
        dest.writeInt(disputeBalanceInCents)
        dest.writeInt(if (isRestricted) 1 else 0)
    }
}
