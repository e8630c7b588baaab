/*
 * Models the wallet account JSON payload as a Moshi-annotated data class and turns it into the
 * domain CardAccount. CardAccountResponseJsonAdapter fills the constructor from the keys named in
 * the @Json annotations. toCardAccount then copies, reshapes or defaults each value. Nullable
 * properties stand for fields the payload may leave out or send as null, and non-null ones must be
 * present.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.text3.CurrencyFormat
import app.wallet4.AccountKind
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankInfoResponse
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.networking.impl.models.AddressResponse
import com.alleria.networking.impl.models.CardResponse
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * The bankInfoResponse property already has the domain BankInfoResponse type, so conversion only
 * repacks its address and name. The billingAddress and cards properties go through their own
 * toAddress and toCard methods.
 */
@JsonClass(generateAdapter = true)
data class CardAccountResponse(
    @Json(name = "ach") val ach: AchResponse?,
    @Json(name = "balance") val balance: BalanceResponse?,
    @Json(name = "reason_code") val reasonCode: ClosureReason?,
    @Json(name = "billing_address") val billingAddress: AddressResponse,
    @Json(name = "cards") val cards: List<CardResponse>,
    @Json(name = "wallet_state") val walletState: ClosureState?,
    @Json(name = "last_modified_time") val lastModifiedTime: ZonedDateTime,
    @Json(name = "status") val status: String,
    @Json(name = "status_message") val statusMessage: StatusMessageResponse?,
    @Json(name = "type") val walletAccountType: AccountKind,
    @Json(name = "bank_info") val bankInfoResponse: BankInfoResponse,
    @Json(name = "restricted") val restricted: Boolean?,
) {
    /**
     * A null ach or statusMessage maps to null. A null balance leaves the cents, currency and
     * current-balance fields null but sets balanceInDollars to BigDecimal.ZERO, and a null
     * restricted becomes false. disputeBalanceInCents is always 0, whatever the payload holds.
     */
    fun toCardAccount(): CardAccount {
        // The bank Address mixes named arguments with trailing positional ones (null, null, false,
        // false, false). Kotlin accepts this only while each named argument stays in its own
        // parameter position, so reordering them breaks the call.
        return CardAccount(
            ach = ach?.let { Ach(accountNumber = it.accountNumber, routingNumber = it.routingNumber) },
            availableBalanceInCents = balance?.availableBalanceInCents,
            balanceInDollars = balance?.let { CurrencyFormat.centsToDollars(it.availableBalanceInCents) } ?: BigDecimal.ZERO,
            currencyCode = balance?.currencyCode,
            currentBalance = balance?.currentBalance,
            reasonCode = reasonCode,
            billingAddress = billingAddress.toAddress(),
            cards = cards.map { it.toCard() },
            walletState = walletState,
            lastModifiedTime = lastModifiedTime,
            status = status,
            statusMessage = statusMessage?.let { StatusMessage(header = it.header, body = it.body, contactPhoneNumber = it.contactPhoneNumber, contactEmail = it.contactEmail) },
            walletAccountType = walletAccountType,
            bankInfo = BankPartner(
                bankAddress = Address(
                    line1 = bankInfoResponse.address.addressLine1,
                    line2 = bankInfoResponse.address.addressLine2,
                    city = bankInfoResponse.address.city,
                    state = bankInfoResponse.address.state,
                    zip = bankInfoResponse.address.zip,
                    null,
                    null,
                    false,
                    false,
                    false,
                ),
                bankName = bankInfoResponse.name,
            ),
            disputeBalanceInCents = 0,
            isRestricted = restricted ?: false,
        )
    }
}
