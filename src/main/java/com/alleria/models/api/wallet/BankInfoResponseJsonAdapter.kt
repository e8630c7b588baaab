/*
 * Maps {"name": ..., "address": {...}} to BankInfoResponse and back. The nested object is handed
 * to the adapter Moshi resolves for BankInfoAddressResponse, so that adapter's rules apply to the
 * inner fields. fromJson accepts the two keys in either order, skips unknown keys, and throws on
 * an explicit null or a missing key. toJson writes name, then address.
 */
package com.alleria.models.api.wallet

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [BankInfoResponse] which parses and serializes raw JSON.
 */
class BankInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BankInfoResponse>() {
    private val options = JsonReader.Options.of("name", "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Resolved once when this adapter is built and reused for every object.
     */
    private val addressAdapter: JsonAdapter<BankInfoAddressResponse> = moshi.adapter(BankInfoAddressResponse::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): BankInfoResponse {
        var name: String? = null
        var address: BankInfoAddressResponse? = null
        
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // A null address value is rejected here, before the nested adapter's checks
                // matter.
                1 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Missing keys are detected only after endObject; for example, {"name":"X"} reads cleanly
        // and then throws for address.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        
        return BankInfoResponse(
            name = name,
            address = address
        )
    }

    /**
     * Null is refused rather than written; a nullable field needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: BankInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.h(38, "GeneratedJsonAdapter(BankInfoResponse)")
}
