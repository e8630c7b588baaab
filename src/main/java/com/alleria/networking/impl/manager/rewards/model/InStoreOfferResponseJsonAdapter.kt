/*
 * Converts InStoreOfferResponse to and from JSON with Moshi, which finds this adapter for the
 * class through its @JsonClass annotation. The constructor fetches one adapter per field type from
 * the given Moshi, and fields of the same type share the nullable adapters. fromJson matches each
 * key against options by position, keeps the values in local variables, and builds the object only
 * after the closing brace, checking required fields at that point. toJson writes the properties
 * back under the same keys, so a value survives a round trip.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import app.rewards.model.MapDisplay
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType

class InStoreOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreOfferResponse>() {

    /**
     * Each name's position is its case number in fromJson, from id at 0 to stacked_offers at 14,
     * so adding or reordering names here means renumbering those cases.
     */
    private val options = JsonReader.Options.of(
        "id", "merchant", "type", "map_display", "detail_show_full_price", "expiration_date",
        "full_price", "discount_price", "discount_percent", "discount_flat", "discount_applied_to",
        "terms", "program_type", "mc_easy_savings", "stacked_offers"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val merchantAdapter = moshi.adapter<InStoreOfferResponse.InStoreMerchantResponse>(
        InStoreOfferResponse.InStoreMerchantResponse::class.java, emptySet(), "merchant"
    )
    private val typeAdapter = moshi.adapter<OfferStatus>(OfferStatus::class.java, emptySet(), "type")
    private val mapDisplayAdapter = moshi.adapter<MapDisplay>(MapDisplay::class.java, emptySet(), "mapDisplay")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "detailShowFullPrice")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "expirationDate")
    /**
     * Shared by price, discountPrice and discountFlat. The last argument to moshi.adapter is a
     * field name for error messages, so this adapter is not tied to price.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "price")
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "discountPercent")
    private val programTypeAdapter = moshi.adapter<ProgramType>(ProgramType::class.java, emptySet(), "programType")
    private val stackedOffersAdapter = moshi.adapter<List<InStoreOfferResponse.StackedOfferResponse>>(
        Types.newParameterizedType(
            List::class.java,
            InStoreOfferResponse.StackedOfferResponse::class.java
        ),
        emptySet(), "stackedOffers"
    )

    /**
     * A repeated key overwrites the earlier value. A required field set to JSON null fails at once
     * through Util.unexpectedNull, while one that never appears fails through Util.missingProperty
     * after the object is read. For example, {"id": null} fails on the id key, but an object with
     * no id key fails at construction.
     */
    override fun fromJson(reader: JsonReader): InStoreOfferResponse {
        reader.beginObject()
        var id: String? = null
        var merchant: InStoreOfferResponse.InStoreMerchantResponse? = null
        var type: OfferStatus? = null
        var mapDisplay: MapDisplay? = null
        var detailShowFullPrice: Boolean? = null
        var expirationDate: String? = null
        var price: Int? = null
        var discountPrice: Int? = null
        var discountPercent: Double? = null
        var discountFlat: Int? = null
        var discountAppliedTo: String? = null
        var terms: String? = null
        var programType: ProgramType? = null
        var mcEasySavings: Boolean? = null
        var stackedOffers: List<InStoreOfferResponse.StackedOfferResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> merchant = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant", "merchant", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // Optional fields are stored as read, so an explicit JSON null and a missing key
                // both leave the property null.
                3 -> mapDisplay = mapDisplayAdapter.fromJson(reader)
                4 -> detailShowFullPrice = nullableBooleanAdapter.fromJson(reader)
                5 -> expirationDate = nullableStringAdapter.fromJson(reader)
                6 -> price = nullableIntAdapter.fromJson(reader)
                7 -> discountPrice = nullableIntAdapter.fromJson(reader)
                8 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                9 -> discountFlat = nullableIntAdapter.fromJson(reader)
                10 -> discountAppliedTo = nullableStringAdapter.fromJson(reader)
                11 -> terms = nullableStringAdapter.fromJson(reader)
                // Error messages take the property name first and the JSON key second, here
                // programType versus program_type.
                12 -> programType = programTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("programType", "program_type", reader)
                13 -> mcEasySavings = nullableBooleanAdapter.fromJson(reader)
                14 -> stackedOffers = stackedOffersAdapter.fromJson(reader)
            }
        }
        // The object is closed first, so the required-field checks below run only after every key
        // has been consumed.
        reader.endObject()
        return InStoreOfferResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            mapDisplay = mapDisplay,
            detailShowFullPrice = detailShowFullPrice,
            expirationDate = expirationDate,
            price = price,
            discountPrice = discountPrice,
            discountPercent = discountPercent,
            discountFlat = discountFlat,
            discountAppliedTo = discountAppliedTo,
            terms = terms,
            programType = programType ?: throw Util.missingProperty("programType", "program_type", reader),
            mcEasySavings = mcEasySavings,
            stackedOffers = stackedOffers,
        )
    }

    override fun toJson(writer: JsonWriter, value: InStoreOfferResponse?) {
        // A null value throws instead of writing JSON null, and wrapping the adapter with
        // nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("merchant"); merchantAdapter.toJson(writer, value.merchant)
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        // Nullable properties are passed to their adapters even when null, and whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.name("map_display"); mapDisplayAdapter.toJson(writer, value.mapDisplay)
        writer.name("detail_show_full_price"); nullableBooleanAdapter.toJson(writer, value.detailShowFullPrice)
        writer.name("expiration_date"); nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.name("full_price"); nullableIntAdapter.toJson(writer, value.price)
        writer.name("discount_price"); nullableIntAdapter.toJson(writer, value.discountPrice)
        writer.name("discount_percent"); nullableDoubleAdapter.toJson(writer, value.discountPercent)
        writer.name("discount_flat"); nullableIntAdapter.toJson(writer, value.discountFlat)
        writer.name("discount_applied_to"); nullableStringAdapter.toJson(writer, value.discountAppliedTo)
        writer.name("terms"); nullableStringAdapter.toJson(writer, value.terms)
        writer.name("program_type"); programTypeAdapter.toJson(writer, value.programType)
        writer.name("mc_easy_savings"); nullableBooleanAdapter.toJson(writer, value.mcEasySavings)
        writer.name("stacked_offers"); stackedOffersAdapter.toJson(writer, value.stackedOffers)
        writer.endObject()
    }

    /**
     * A fixed label that identifies which type this adapter handles when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InStoreOfferResponse)"
}
