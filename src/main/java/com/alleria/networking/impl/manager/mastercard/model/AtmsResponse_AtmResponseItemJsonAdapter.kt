/*
 * Converts one ATM entry between JSON and AtmResponseItem. The constructor gets one adapter per
 * value type from the given Moshi, and every fromJson and toJson call reuses them. fromJson reads
 * the object's keys in any order and matches each one to an index in options. It stores each value
 * in a local and builds the item only after the object closes and all six required strings are
 * present. toJson writes all twelve keys in a fixed order under their JSON names, so locationName
 * and locationType take their values from the name and type properties.
 */
package com.alleria.networking.impl.manager.mastercard.model

import atm.AutoContributionsAction
import atm.CloseClickedAction
import surcharge.SurchargeType
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse.AtmResponseItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to convert [AtmsResponse.AtmResponseItem] to and from JSON.
 */
class AtmsResponse_AtmResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AtmResponseItem>() {
    /**
     * Each key's position here is the index selectName returns, and fromJson branches on those
     * indexes, so the order must stay in step with the when branches. Inserting a key shifts every
     * later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "addressLine1",
            "addressLine2",
            "availability",
            "city",
            "countrySubdivisionName",
            "handicapAccessible",
            "latitude",
            "locationName",
            "locationType",
            "longitude",
            "postalCode",
            "surchargeFreeAllianceNetwork",
        )

    /**
     * This one non-null String adapter serves all six required fields. It gives null for a JSON
     * null instead of throwing, which is why each required branch checks the result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "addressLine1",
        )

    /**
     * Serves addressLine2, countrySubdivisionName and postalCode; a JSON null simply stays null
     * for these.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "addressLine2",
        )

    /**
     * This adapter and the two below are typed nullable, so a null value or an absent key leaves
     * the property null instead of failing.
     */
    private val availabilityAdapter: JsonAdapter<AutoContributionsAction?> =
        moshi.adapter<AutoContributionsAction?>(
            AutoContributionsAction::class.java,
            emptySet(),
            "availability",
        )

    private val handicapAccessibleAdapter: JsonAdapter<CloseClickedAction?> =
        moshi.adapter<CloseClickedAction?>(
            CloseClickedAction::class.java,
            emptySet(),
            "handicapAccessible",
        )

    private val surchargeFreeAllianceNetworkAdapter: JsonAdapter<SurchargeType?> =
        moshi.adapter<SurchargeType?>(
            SurchargeType::class.java,
            emptySet(),
            "surchargeFreeAllianceNetwork",
        )

    /**
     * Expects the reader to be at the start of an object. If a key appears twice, the later value
     * overwrites the earlier one. A required key given as an explicit null fails at once through
     * unexpectedNull, while one that is absent fails after the loop through missingProperty.
     */
    override fun fromJson(reader: JsonReader): AtmResponseItem? {
        reader.beginObject()
        // Every local starts as null so that, after the loop, a key that never appeared can be
        // told apart from one that was read.
        var addressLine1: String? = null
        var addressLine2: String? = null
        var availability: AutoContributionsAction? = null
        var city: String? = null
        var countrySubdivisionName: String? = null
        var handicapAccessible: CloseClickedAction? = null
        var latitude: String? = null
        var name: String? = null
        var type: String? = null
        var longitude: String? = null
        var postalCode: String? = null
        var surchargeFreeAllianceNetwork: SurchargeType? = null
        while (reader.hasNext()) {
            // For example, the key "locationType" returns index 8 and fills type, and
            // "locationName" returns 7 and fills name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // payload do not break parsing or throw off the key positions.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For example, {"addressLine1": null} throws here and names both the property
                    // and the JSON key.
                    addressLine1 = stringAdapter.fromJson(reader)
                    if (addressLine1 == null) {
                        throw Util.unexpectedNull(
                            "addressLine1",
                            "addressLine1",
                            reader,
                        )
                    }
                }
                1 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    availability = availabilityAdapter.fromJson(reader)
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull(
                            "city",
                            "city",
                            reader,
                        )
                    }
                }
                4 -> {
                    countrySubdivisionName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    handicapAccessible = handicapAccessibleAdapter.fromJson(reader)
                }
                6 -> {
                    latitude = stringAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull(
                            "latitude",
                            "latitude",
                            reader,
                        )
                    }
                }
                7 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        // The property name comes first and the JSON key second, because the two
                        // differ for this field.
                        throw Util.unexpectedNull("name", "locationName", reader)
                    }
                }
                8 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "locationType", reader)
                    }
                }
                9 -> {
                    longitude = stringAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull(
                            "longitude",
                            "longitude",
                            reader,
                        )
                    }
                }
                10 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    surchargeFreeAllianceNetwork = surchargeFreeAllianceNetworkAdapter.fromJson(reader)
                }
            }
        }
        // This consumes the closing brace so the reader sits after the object for whatever called
        // it, such as a list adapter. Required fields are checked only now because keys may come
        // in any order.
        reader.endObject()
        // For example, an object with city, latitude, locationName, locationType and longitude but
        // no addressLine1 stops here.
        if (addressLine1 == null) {
            throw Util.missingProperty("addressLine1", "addressLine1", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "locationName", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "locationType", reader)
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        // All six required locals are proven non-null by the checks above, so they pass to the
        // constructor without casts.
        return AtmResponseItem(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            availability = availability,
            city = city,
            countrySubdivisionName = countrySubdivisionName,
            handicapAccessible = handicapAccessible,
            latitude = latitude,
            name = name,
            type = type,
            longitude = longitude,
            postalCode = postalCode,
            surchargeFreeAllianceNetwork = surchargeFreeAllianceNetwork,
        )
    }

    /**
     * A null item is rejected, so a caller with nullable items has to wrap this adapter in
     * nullSafe(). Nullable properties are passed to their adapters as they are, and whether a null
     * is written depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AtmResponseItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(
            writer,
            value_.addressLine1,
        )
        writer.name("addressLine2")
        nullableStringAdapter.toJson(
            writer,
            value_.addressLine2,
        )
        writer.name("availability")
        availabilityAdapter.toJson(
            writer,
            value_.availability,
        )
        writer.name("city")
        stringAdapter.toJson(
            writer,
            value_.city,
        )
        writer.name("countrySubdivisionName")
        nullableStringAdapter.toJson(
            writer,
            value_.countrySubdivisionName,
        )
        writer.name("handicapAccessible")
        handicapAccessibleAdapter.toJson(
            writer,
            value_.handicapAccessible,
        )
        writer.name("latitude")
        stringAdapter.toJson(
            writer,
            value_.latitude,
        )
        // The name and type properties are written under the same locationName and locationType
        // keys that fromJson reads, so output read back by this adapter gives the same values.
        writer.name("locationName")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("locationType")
        stringAdapter.toJson(
            writer,
            value_.type,
        )
        writer.name("longitude")
        stringAdapter.toJson(
            writer,
            value_.longitude,
        )
        writer.name("postalCode")
        nullableStringAdapter.toJson(
            writer,
            value_.postalCode,
        )
        writer.name("surchargeFreeAllianceNetwork")
        surchargeFreeAllianceNetworkAdapter.toJson(
            writer,
            value_.surchargeFreeAllianceNetwork,
        )
        writer.endObject()
    }

    /**
     * Only identifies the adapter in logs and error messages; it does not describe any value.
     */
    override fun toString(): String = buildString(capacity = 50) { append("GeneratedJsonAdapter(").append("AtmsResponse.AtmResponseItem").append(')') }
}
