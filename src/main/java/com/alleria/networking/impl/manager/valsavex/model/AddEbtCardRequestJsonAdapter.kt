/*
 * Converts AddEbtCardRequest to and from a JSON object with a single card_number field. Reading
 * walks the keys, matching each against a prebuilt option list, skipping unknown keys, and keeping
 * the last card_number seen. Writing emits only that key. A null or absent card number makes
 * reading throw rather than produce a request.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddEbtCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddEbtCardRequest>() {

    /**
     * selectName returns 0 for card_number because it sits at index 0 here; any other key yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_number")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddEbtCardRequest)"
    }

    override fun fromJson(jsonReader: JsonReader): AddEbtCardRequest {
        jsonReader.beginObject()
        var cardNumber: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    cardNumber = this.stringAdapter.fromJson(jsonReader)
                    // An explicit JSON null fails at once. An absent key passes through the loop
                    // and fails after it, with a missing-property error instead.
                    if (cardNumber == null) {
                        throw Util.unexpectedNull("cardNumber", "card_number", jsonReader)
                    }
                }
            }
        }
        jsonReader.endObject()
        if (cardNumber != null) {
            return AddEbtCardRequest(cardNumber)
        }
        throw Util.missingProperty("cardNumber", "card_number", jsonReader)
    }

    override fun toJson(jsonWriter: JsonWriter, addEbtCardRequest: AddEbtCardRequest?) {
        if (addEbtCardRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("card_number")
        this.stringAdapter.toJson(jsonWriter, addEbtCardRequest.cardNumber)
        jsonWriter.endObject()
    }
}
