/*
 * Converts ActivityCardResponse.MetadataResponse to and from JSON, mapping "digital-wallet-token"
 * to digitalWalletToken and "connection_id" to plaidConnectionId. Both properties are optional:
 * fromJson leaves a local null when its key is absent or holds JSON null, and unlike the other
 * adapters here it never throws for a missing value. The nested token is parsed by whatever
 * adapter Moshi supplies for DigitalWalletTokenResponse.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class ActivityCardResponse_MetadataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityCardResponse.MetadataResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "digital-wallet-token",
        "connection_id",
    )

    private val nullableDigitalWalletTokenResponseAdapter: JsonAdapter<DigitalWalletTokenResponse?> =
        moshi.adapter(
            DigitalWalletTokenResponse::class.java,
            emptySet(),
            "digitalWalletToken",
        )

    /**
     * javaObjectType asks for the boxed java.lang.Long, whose adapter accepts JSON null, rather
     * than the primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "plaidConnectionId")

    override fun toString() = "GeneratedJsonAdapter(ActivityCardResponse.MetadataResponse)"

    override fun fromJson(reader: JsonReader): ActivityCardResponse.MetadataResponse {
        reader.beginObject()
        var digitalWalletToken: DigitalWalletTokenResponse? = null
        var plaidConnectionId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    digitalWalletToken = this.nullableDigitalWalletTokenResponseAdapter.fromJson(reader)
                }

                1 -> {
                    plaidConnectionId = this.nullableLongAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An absent key and an explicit null both end here as null, and the result cannot tell
        // them apart.
        reader.endObject()

        return ActivityCardResponse.MetadataResponse(
            digitalWalletToken = digitalWalletToken,
            plaidConnectionId = plaidConnectionId,
        )
    }

    /**
     * Both names are always written; whether a null value appears as a null entry or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ActivityCardResponse.MetadataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("digital-wallet-token")
        this.nullableDigitalWalletTokenResponseAdapter.toJson(writer, value_.digitalWalletToken)

        writer.name("connection_id")
        this.nullableLongAdapter.toJson(writer, value_.plaidConnectionId)

        writer.endObject()
    }
}
