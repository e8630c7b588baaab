/*
 * Converts one EwaTransactionResponse to and from a JSON object with ten keys. Four adapters,
 * looked up from Moshi at construction, cover the field types: required strings, nullable strings,
 * Ints and the list of Detail entries, which in turn uses the Detail adapter. fromJson keeps one
 * nullable local per field and fills them as keys arrive in any order. After endObject it requires
 * eight of them, while dueDate and status may stay null. toJson writes all ten keys in declaration
 * order, including the two nullable ones.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class TransactionHistoryResponse_EwaTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse.EwaTransactionResponse>() {
    /**
     * The index of each name is the case number in fromJson's when, so inserting a key in the
     * middle shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payoutDate", "dueDate", "amount",
        "outstandingAmount", "transferId", "tip", "fee", "status", "message", "details")

    /**
     * Used for payoutDate, transferId and message; the "payoutDate" label does not limit it to
     * that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "payoutDate")

    /**
     * Same String lookup as stringAdapter, typed as nullable because the code stores its null
     * result for dueDate and status instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dueDate")

    /**
     * Used for amount, outstandingAmount, tip and fee; Moshi's Int handling rejects fractional
     * values such as 12.5.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "amount")

    private val listAdapter: JsonAdapter<List<TransactionHistoryResponse.EwaTransactionResponse.Detail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TransactionHistoryResponse.EwaTransactionResponse.Detail::class.java), emptySet(), "details")

    override fun fromJson(reader: JsonReader): TransactionHistoryResponse.EwaTransactionResponse {
        var payoutDate: String? = null
        var dueDate: String? = null
        var amount: Int? = null
        var outstandingAmount: Int? = null
        var transferId: String? = null
        var tip: Int? = null
        var fee: Int? = null
        var status: String? = null
        var message: String? = null
        var details: List<TransactionHistoryResponse.EwaTransactionResponse.Detail>? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, for example "tip": 1 then
        // "tip": 2 leaves tip = 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payoutDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payoutDate", "payoutDate", reader)
                // No null check here, so {"dueDate": null} and an absent dueDate both end up as
                // null.
                1 -> dueDate = nullableStringAdapter.fromJson(reader)
                2 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                3 -> outstandingAmount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("outstandingAmount", "outstandingAmount", reader)
                4 -> transferId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transferId", "transferId", reader)
                5 -> tip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip",
                        reader)
                6 -> fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee",
                        reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // An empty details array passes, but a null one fails here.
                9 -> details = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array, so extra keys in the
                    // response do not break decoding.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object is read, so a response without
        // "fee" fails here even if every other key was valid.
        reader.endObject()
        return TransactionHistoryResponse.EwaTransactionResponse(
            payoutDate = payoutDate ?: throw Util.missingProperty("payoutDate", "payoutDate",
                    reader),
            dueDate = dueDate,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            outstandingAmount = outstandingAmount ?: throw
                    Util.missingProperty("outstandingAmount", "outstandingAmount", reader),
            transferId = transferId ?: throw Util.missingProperty("transferId", "transferId",
                    reader),
            tip = tip ?: throw Util.missingProperty("tip", "tip", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
            status = status,
            message = message ?: throw Util.missingProperty("message", "message", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionHistoryResponse.EwaTransactionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payoutDate")
        stringAdapter.toJson(writer, value.payoutDate)
        writer.name("dueDate")
        nullableStringAdapter.toJson(writer, value.dueDate)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("outstandingAmount")
        intAdapter.toJson(writer, value.outstandingAmount)
        writer.name("transferId")
        stringAdapter.toJson(writer, value.transferId)
        writer.name("tip")
        intAdapter.toJson(writer, value.tip)
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("details")
        listAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionHistoryResponse.EwaTransactionResponse)"
}
