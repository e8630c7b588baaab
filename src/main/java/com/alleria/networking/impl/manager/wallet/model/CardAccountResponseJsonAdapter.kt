/*
 * Reads and writes CardAccountResponse as a JSON object through Moshi. One delegate adapter per
 * property is fetched from the Moshi instance at construction and reused on every call. fromJson
 * streams the object's keys, matches each against a fixed option list and keeps each value in a
 * local variable. It then checks the required ones before calling the constructor. toJson writes
 * every property back under the same keys in the same order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.wallet4.AccountKind
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import com.alleria.models.api.wallet.BankInfoResponse
import com.alleria.networking.impl.models.AddressResponse
import com.alleria.networking.impl.models.CardResponse
import java.time.ZonedDateTime

/**
 * Holds no state per call: all parsing state lives in local variables of fromJson, and the fields
 * are only the options and delegates built once.
 */
class CardAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardAccountResponse>() {

    /**
     * Each key's position is the index that selectName returns and that the when in fromJson
     * branches on, so inserting or reordering a key means renumbering those branches; for example,
     * "status" is index 7.
     */
    private val options = JsonReader.Options.of(
        "ach",
        "balance",
        "reason_code",
        "billing_address",
        "cards",
        "wallet_state",
        "last_modified_time",
        "status",
        "status_message",
        "type",
        "bank_info",
        "restricted",
    )

    /**
     * The result is stored as it comes, so an explicit JSON null or a missing "ach" key both leave
     * ach null.
     */
    private val nullableAchResponseAdapter = moshi.adapter<AchResponse?>(
        AchResponse::class.java,
        emptySet(),
        "ach",
    )

    private val nullableBalanceResponseAdapter = moshi.adapter<BalanceResponse?>(
        BalanceResponse::class.java,
        emptySet(),
        "balance",
    )

    private val nullableClosureReasonAdapter = moshi.adapter<ClosureReason?>(
        ClosureReason::class.java,
        emptySet(),
        "reasonCode",
    )

    /**
     * Even though this delegate is non-null, fromJson still checks its result, because a JSON null
     * in the payload can come back as null.
     */
    private val addressResponseAdapter = moshi.adapter<AddressResponse>(
        AddressResponse::class.java,
        emptySet(),
        "billingAddress",
    )

    /**
     * Types.newParameterizedType builds the List<CardResponse> type at runtime, since a class
     * literal alone cannot carry the element type.
     */
    private val listOfCardResponseAdapter = moshi.adapter<List<CardResponse>>(
        Types.newParameterizedType(List::class.java, CardResponse::class.java),
        emptySet(),
        "cards",
    )

    private val nullableClosureStateAdapter = moshi.adapter<ClosureState?>(
        ClosureState::class.java,
        emptySet(),
        "walletState",
    )

    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        emptySet(),
        "lastModifiedTime",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status",
    )

    private val nullableStatusMessageResponseAdapter = moshi.adapter<StatusMessageResponse?>(
        StatusMessageResponse::class.java,
        emptySet(),
        "statusMessage",
    )

    private val accountKindAdapter = moshi.adapter<AccountKind>(
        AccountKind::class.java,
        emptySet(),
        "walletAccountType",
    )

    private val bankInfoResponseAdapter = moshi.adapter<BankInfoResponse>(
        BankInfoResponse::class.java,
        emptySet(),
        "bankInfoResponse",
    )

    /**
     * javaObjectType asks for the boxed Boolean adapter, which can hold null, instead of the
     * primitive one.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "restricted",
    )

    /**
     * Required fields can fail in two ways. An explicit JSON null throws at once with
     * unexpectedNull, naming both the property and the JSON key. A key that is missing throws only
     * after the loop, with missingProperty. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): CardAccountResponse {
        // Every local starts as null, so after the loop null means the key was absent or was sent
        // as JSON null.
        var _ach: AchResponse? = null
        var _balance: BalanceResponse? = null
        var _reasonCode: ClosureReason? = null
        var _billingAddress: AddressResponse? = null
        var _cards: List<CardResponse>? = null
        var _walletState: ClosureState? = null
        var _lastModifiedTime: ZonedDateTime? = null
        var _status: String? = null
        var _statusMessage: StatusMessageResponse? = null
        var _walletAccountType: AccountKind? = null
        var _bankInfoResponse: BankInfoResponse? = null
        var _restricted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its option index. On no match
            // it returns -1 without consuming, which is why the -1 branch calls skipName before
            // skipValue.
            when (reader.selectName(options)) {
                0 -> _ach = nullableAchResponseAdapter.fromJson(reader)
                1 -> _balance = nullableBalanceResponseAdapter.fromJson(reader)
                2 -> _reasonCode = nullableClosureReasonAdapter.fromJson(reader)
                // The elvis throw turns a JSON null into an error here, since the billingAddress
                // property cannot hold null.
                3 -> _billingAddress = addressResponseAdapter.fromJson(reader) ?: throw unexpectedNull("billingAddress", "billing_address", reader)
                4 -> _cards = listOfCardResponseAdapter.fromJson(reader) ?: throw unexpectedNull("cards", "cards", reader)
                5 -> _walletState = nullableClosureStateAdapter.fromJson(reader)
                6 -> _lastModifiedTime = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("lastModifiedTime", "last_modified_time", reader)
                7 -> _status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                8 -> _statusMessage = nullableStatusMessageResponseAdapter.fromJson(reader)
                9 -> _walletAccountType = accountKindAdapter.fromJson(reader) ?: throw unexpectedNull("walletAccountType", "type", reader)
                10 -> _bankInfoResponse = bankInfoResponseAdapter.fromJson(reader) ?: throw unexpectedNull("bankInfoResponse", "bank_info", reader)
                // A null or missing restricted stays null here, and toCardAccount later reads it
                // as false.
                11 -> _restricted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // skipValue drops the whole value of an unknown key, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks for missing fields run only after the whole object has been consumed.
        reader.endObject()
        // For example, a payload without "type" throws missingProperty for walletAccountType/type,
        // while one without "ach" builds with ach = null.
        return CardAccountResponse(
            ach = _ach,
            balance = _balance,
            reasonCode = _reasonCode,
            billingAddress = _billingAddress ?: throw missingProperty("billingAddress", "billing_address", reader),
            cards = _cards ?: throw missingProperty("cards", "cards", reader),
            walletState = _walletState,
            lastModifiedTime = _lastModifiedTime ?: throw missingProperty("lastModifiedTime", "last_modified_time", reader),
            status = _status ?: throw missingProperty("status", "status", reader),
            statusMessage = _statusMessage,
            walletAccountType = _walletAccountType ?: throw missingProperty("walletAccountType", "type", reader),
            bankInfoResponse = _bankInfoResponse ?: throw missingProperty("bankInfoResponse", "bank_info", reader),
            restricted = _restricted,
        )
    }

    /**
     * Writes all twelve keys in declaration order. Whether a name with a null value shows up in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CardAccountResponse?) {
        // Only non-null values are accepted at the top level.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ach")
        nullableAchResponseAdapter.toJson(writer, value_.ach)
        writer.name("balance")
        nullableBalanceResponseAdapter.toJson(writer, value_.balance)
        writer.name("reason_code")
        nullableClosureReasonAdapter.toJson(writer, value_.reasonCode)
        writer.name("billing_address")
        addressResponseAdapter.toJson(writer, value_.billingAddress)
        writer.name("cards")
        listOfCardResponseAdapter.toJson(writer, value_.cards)
        writer.name("wallet_state")
        nullableClosureStateAdapter.toJson(writer, value_.walletState)
        writer.name("last_modified_time")
        zonedDateTimeAdapter.toJson(writer, value_.lastModifiedTime)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("status_message")
        nullableStatusMessageResponseAdapter.toJson(writer, value_.statusMessage)
        writer.name("type")
        accountKindAdapter.toJson(writer, value_.walletAccountType)
        writer.name("bank_info")
        bankInfoResponseAdapter.toJson(writer, value_.bankInfoResponse)
        writer.name("restricted")
        nullableBooleanAdapter.toJson(writer, value_.restricted)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for "CardAccountResponse" and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CardAccountResponse").append(')')
    }
}
