/*
 * Converts TabaPayCreateAccountRequest to and from one JSON object for Moshi. The card and owner
 * values go to adapters looked up from the Moshi instance at construction, and the string fields
 * go to shared String adapters. Reading stores each recognised key in a nullable local, in
 * whatever order the keys arrive, and builds the object only after the closing brace, so absent
 * required keys are reported last. Writing emits the six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused")
class TabaPayCreateAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayCreateAccountRequest>() {
    /**
     * Each name's position is its case number in fromJson, so reordering or inserting names means
     * renumbering those cases; for example, "token" is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("card", "owner", "email", "lastFourDigits", "token",
            "notificationType")

    private val cardAdapter: JsonAdapter<TabaPayCreateAccountRequest.Card> =
        moshi.adapter(TabaPayCreateAccountRequest.Card::class.java, emptySet(), "card")

    private val ownerAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner> =
        moshi.adapter(TabaPayCreateAccountRequest.Owner::class.java, emptySet(), "owner")

    /**
     * Serves email, lastFourDigits and notificationType; the "email" argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Typed as nullable so that a JSON null for token is accepted as null rather than raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest {
        var card: TabaPayCreateAccountRequest.Card? = null
        var owner: TabaPayCreateAccountRequest.Owner? = null
        var email: String? = null
        var lastFour: String? = null
        var token: String? = null
        var mfaNotificationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails at once through unexpectedNull, which
                // names both the Kotlin property and the JSON key, such as lastFour and
                // lastFourDigits.
                0 -> card = cardAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("card", "card", reader)
                1 -> owner = ownerAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("owner", "owner",
                reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("email", "email", reader)
                3 -> lastFour = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lastFour",
                        "lastFourDigits", reader)
                // There is no null check, so an explicit null and an absent key both leave token
                // null.
                4 -> token = nullableStringAdapter.fromJson(reader)
                5 -> mfaNotificationType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("mfaNotificationType",
                        "notificationType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next name,
                    // whatever shape the unknown value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the object and raises
        // missingProperty. A repeated key keeps the last value read.
        return TabaPayCreateAccountRequest(
            card = card ?: throw com.squareup.moshi.internal.Util.missingProperty("card", "card", reader),
            owner = owner ?: throw com.squareup.moshi.internal.Util.missingProperty("owner", "owner", reader),
            email = email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
            lastFour = lastFour ?: throw com.squareup.moshi.internal.Util.missingProperty("lastFour", "lastFourDigits", reader),
            token = token,
            mfaNotificationType = mfaNotificationType ?: throw com.squareup.moshi.internal.Util.missingProperty("mfaNotificationType",
                "notificationType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TabaPayCreateAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("owner")
        ownerAdapter.toJson(writer, value_.owner)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("lastFourDigits")
        stringAdapter.toJson(writer, value_.lastFour)
        writer.name("token")
        // Whether a null token appears in the output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("notificationType")
        stringAdapter.toJson(writer, value_.mfaNotificationType)
        writer.endObject()
    }

    /**
     * The capacity 49 is exactly the text's length: 21 characters for "GeneratedJsonAdapter(", 27
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest").append(')')
    }
}
