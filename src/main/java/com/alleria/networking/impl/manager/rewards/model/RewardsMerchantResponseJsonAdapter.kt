/*
 * Reads and writes RewardsMerchantResponse as a JSON object by streaming through it once. fromJson
 * stores each known value in a nullable local and builds the object only after the closing brace.
 * So an explicit JSON null is reported as soon as it is read, while a missing key is reported at
 * the end. Unknown keys are skipped. toJson writes all eight keys in a fixed order, sends the
 * strings through one shared String adapter, and hands the offers list to a list adapter that
 * Moshi resolves for RewardsOfferResponse elements.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RewardsMerchantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsMerchantResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "description",
            "website",
            "logo",
            "category",
            "source",
            "offers",
        )

    /**
     * One adapter serves all seven String properties; the "id" argument names the field for
     * Moshi's lookup and does not limit which properties use it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built from the parameterized type List<RewardsOfferResponse>, so each element is decoded by
     * whatever adapter Moshi holds for the offer class.
     */
    private val offersAdapter: JsonAdapter<List<RewardsMerchantResponse.RewardsOfferResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RewardsMerchantResponse.RewardsOfferResponse::class.java,
            ),
            emptySet(),
            "offers",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RewardsMerchantResponse)"

    override fun fromJson(reader: JsonReader): RewardsMerchantResponse {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var description: String? = null
        var websiteUrl: String? = null
        var logoUrl: String? = null
        var category: String? = null
        var source: String? = null
        var offers: List<RewardsMerchantResponse.RewardsOfferResponse>? = null

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails here, before the rest of the object is
                // read; for example, {"id": null} throws naming both the property id and the key
                // id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                // Property and key names differ here, so the error names websiteUrl and website.
                3 -> websiteUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("websiteUrl", "website", reader)
                4 -> logoUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("logoUrl", "logo", reader)
                5 -> category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category", reader)
                6 -> source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
                7 -> offers = offersAdapter.fromJson(reader) ?: throw unexpectedNull("offers", "offers", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value; skipValue also steps over a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that was never seen leaves its local null, and the first absent one in declaration
        // order throws; for example, an object lacking both logo and offers reports logo.
        return RewardsMerchantResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            description = description ?: throw missingProperty("description", "description", reader),
            websiteUrl = websiteUrl ?: throw missingProperty("websiteUrl", "website", reader),
            logoUrl = logoUrl ?: throw missingProperty("logoUrl", "logo", reader),
            category = category ?: throw missingProperty("category", "category", reader),
            source = source ?: throw missingProperty("source", "source", reader),
            offers = offers ?: throw missingProperty("offers", "offers", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RewardsMerchantResponse?,
    ) {
        // A null value cannot be written as an object, so callers that need null support wrap this
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the order the constructor declares its properties, with offers last.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("website")
        stringAdapter.toJson(writer, value.websiteUrl)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        writer.endObject()
    }
}
