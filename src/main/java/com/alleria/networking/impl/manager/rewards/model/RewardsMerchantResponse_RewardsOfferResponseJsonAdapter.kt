/*
 * Converts a single offer between JSON and RewardsOfferResponse and handles the four constructor
 * parameters that have Kotlin default values. While reading, a bit mask records which of those
 * defaulted keys were present. If all four were seen, the ordinary constructor is called.
 * Otherwise the Kotlin defaults constructor is found by reflection, cached in constructorRef, and
 * given the mask so it fills in defaults for the absent keys. Required keys id, type and name fail
 * at once on JSON null and fail on absence after the object closes.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class RewardsMerchantResponse_RewardsOfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsMerchantResponse.RewardsOfferResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "expiration_date",
            "type",
            "discount_percent",
            "discount_flat",
            "name",
            "terms",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable adapters let expiration_date, discount_percent and discount_flat accept JSON null.
     * By contrast, id, type, name and terms share stringAdapter and are null-checked.
     */
    private val expirationDateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expirationDate")

    /**
     * javaObjectType requests a boxed Double so that null can be represented; the Int adapter
     * below does the same.
     */
    private val discountPercentAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercent")

    private val discountFlatAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discountFlat")

    @Volatile
    private var constructorRef: Constructor<RewardsMerchantResponse.RewardsOfferResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RewardsMerchantResponse.RewardsOfferResponse)"

    override fun fromJson(reader: JsonReader): RewardsMerchantResponse.RewardsOfferResponse {
        reader.beginObject()

        var id: String? = null
        var expirationDate: String? = null
        var offerType: String? = null
        var discountPercent: Double? = null
        var discountFlat: Int? = null
        var name: String? = null
        var terms: String? = null
        // Starts with all 32 bits set, meaning every parameter uses its default. Each defaulted
        // key that is read clears the bit at its parameter index: expirationDate 1,
        // discountPercent 3, discountFlat 4, terms 6.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    expirationDate = expirationDateAdapter.fromJson(reader)
                    // Clears bit 1; a JSON null here still counts as present and yields null,
                    // which matches the default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> offerType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerType", "type", reader)
                3 -> {
                    discountPercent = discountPercentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    discountFlat = discountFlatAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                6 -> {
                    // terms is non-null in the class, so an explicit null throws even though the
                    // key may be omitted, and bit 6 is cleared only after a non-null read.
                    terms = stringAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFA5 is -1 with bits 1, 3, 4 and 6 cleared, meaning all four defaulted keys were
        // read, which is also why the terms cast cannot fail. For example, an offer with only id,
        // type, name and terms ends with mask 0xFFFFFFBF and takes the reflective path.
        if (mask == 0xFFFFFFA5.toInt()) {
            return RewardsMerchantResponse.RewardsOfferResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                expirationDate = expirationDate,
                offerType = offerType ?: throw missingProperty("offerType", "type", reader),
                discountPercent = discountPercent,
                discountFlat = discountFlat,
                name = name ?: throw missingProperty("name", "name", reader),
                terms = terms as String,
            )
        } else {
            // These parameter types mirror the constructor, followed by the Int mask and the
            // marker type that Kotlin appends to the defaults constructor, so any change to the
            // class's parameters must be mirrored here.
            val constructor =
                constructorRef
                    ?: RewardsMerchantResponse.RewardsOfferResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }

            // Defaulted slots whose bit is still set receive null here and the constructor
            // substitutes the default instead; for example, terms becomes "" and discountFlat
            // stays null. The trailing null fills the marker parameter.
            return constructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                expirationDate,
                offerType ?: throw missingProperty("offerType", "type", reader),
                discountPercent,
                discountFlat,
                name ?: throw missingProperty("name", "name", reader),
                terms,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RewardsMerchantResponse.RewardsOfferResponse?,
    ) {
        // A null offer cannot be written, so callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("expiration_date")
        // Null values for the nullable fields are written as JSON null, and whether those pairs
        // appear depends on the writer's serializeNulls setting.
        expirationDateAdapter.toJson(writer, value.expirationDate)
        writer.name("type")
        stringAdapter.toJson(writer, value.offerType)
        writer.name("discount_percent")
        discountPercentAdapter.toJson(writer, value.discountPercent)
        writer.name("discount_flat")
        discountFlatAdapter.toJson(writer, value.discountFlat)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.endObject()
    }
}
