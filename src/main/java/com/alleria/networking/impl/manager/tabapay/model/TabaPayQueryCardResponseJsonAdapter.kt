/*
 * Parses the top-level query-card response, a JSON object whose only expected key is "card", and
 * writes it back in the same shape. The card value goes to the adapter Moshi supplies for
 * TabaPayQueryCardResponse.Card. Other keys are skipped. A null card throws while reading; an
 * absent one throws after the object closes.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayQueryCardResponse>() {

    /**
     * With only one option, selectName yields 0 for "card" and -1 for anything else.
     */
    private val options: Options = Options.of("card")
    private val cardAdapter: JsonAdapter<TabaPayQueryCardResponse.Card> =
        moshi.adapter(TabaPayQueryCardResponse.Card::class.java, emptySet(), "card")

    /**
     * For {"status":"x","card":{...}}, status is skipped and the card is parsed; a later second
     * "card" would replace the first.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardResponse {
        var cardNullable: TabaPayQueryCardResponse.Card? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNullable = cardAdapter.fromJson(reader)
                    if (cardNullable == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val card = cardNullable ?: throw Util.missingProperty("card", "card", reader)
        return TabaPayQueryCardResponse(
            card = card
        )
    }

    /**
     * A null response throws NullPointerException; callers that may hold null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    /**
     * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "TabaPayQueryCardResponse" + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse").append(')') }
}
