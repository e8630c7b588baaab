/*
 * Reads and writes TransferTypesResponse as a JSON object with Moshi, handing each nested entry to
 * one TransferTypeInfoResponse adapter that is looked up from the Moshi instance at construction.
 * fromJson walks the object's keys and fills two local nullables. It skips unknown keys and builds
 * the result only after endObject. A null value fails as soon as it is read, and an absent key
 * fails at construction, with each error naming both the Kotlin property and the JSON key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTypesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferTypesResponse>() {
    /**
     * The key order sets the indices selectName returns, 0 for disburse_bank and 1 for
     * disburse_card, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disburse_bank", "disburse_card")

    /**
     * A single adapter is reused for both properties because they share the same type.
     */
    private val transferTypeInfoResponseAdapter: JsonAdapter<TransferTypesResponse.TransferTypeInfoResponse> =
        moshi.adapter(
            TransferTypesResponse.TransferTypeInfoResponse::class.java,
            emptySet(), "disburseBankTransferInfo"
        )

    override fun fromJson(reader: JsonReader): TransferTypesResponse {
        var disburseBankTransferInfo: TransferTypesResponse.TransferTypeInfoResponse? = null
        var disburseCardTransferInfo: TransferTypesResponse.TransferTypeInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    disburseBankTransferInfo = transferTypeInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "disburseBankTransferInfo", "disburse_bank", reader
                        )
                }
                1 -> {
                    disburseCardTransferInfo = transferTypeInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "disburseCardTransferInfo", "disburse_card", reader
                        )
                }
                -1 -> {
                    // Consuming both the name and its whole value keeps the reader aligned on the
                    // next key; for {"x":[1,2],"disburse_bank":{...}} the array is skipped and
                    // disburse_bank is then read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after the whole object has been consumed, so an
        // object without disburse_card fails here rather than partway through parsing.
        return TransferTypesResponse(
            disburseBankTransferInfo
                ?: throw Util.missingProperty("disburseBankTransferInfo", "disburse_bank", reader),
            disburseCardTransferInfo
                ?: throw Util.missingProperty("disburseCardTransferInfo", "disburse_card", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferTypesResponse?) {
        // Null is rejected outright; a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disburse_bank")
        transferTypeInfoResponseAdapter.toJson(writer, value.disburseBankTransferInfo)
        writer.name("disburse_card")
        transferTypeInfoResponseAdapter.toJson(writer, value.disburseCardTransferInfo)
        writer.endObject()
    }

    /**
     * The 43 is only a StringBuilder capacity hint; the text built is
     * GeneratedJsonAdapter(TransferTypesResponse).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TransferTypesResponse").append(')')
    }
}
