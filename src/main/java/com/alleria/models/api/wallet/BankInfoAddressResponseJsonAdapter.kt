/*
 * Converts JSON objects with the keys address_1, address_2, city, state and zip into
 * BankInfoAddressResponse and back, using String adapters taken from the Moshi instance. fromJson
 * reads keys in any order and skips unknown ones. It throws on an explicit null for any of the
 * four required fields, and throws again after the loop if one of them never appeared. If
 * address_2 was present, the primary constructor receives its value, even null. If it was absent,
 * a cached reflective constructor is used so the class's own default for addressLine2 applies.
 * toJson writes all five keys in a fixed order.
 */
package com.alleria.models.api.wallet

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [BankInfoAddressResponse] which parses and serializes raw JSON.
 * 
 * Explicitly handles null values for the address_2 field, which is optional
 */
class BankInfoAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BankInfoAddressResponse>() {
    /**
     * The position of each key here is the index selectName returns, so it must match the numbered
     * branches in fromJson; reordering the keys without the branches would put values in the wrong
     * fields.
     */
    private val options = JsonReader.Options.of(
        "address_1",
        "address_2",
        "city",
        "state",
        "zip"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressLine1")
    /**
     * Results from this adapter are not checked for null, so "address_2": null is stored as-is
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLine2")

    // Cached synthetic constructor, used when address_2 is absent so its default value applies
    @Volatile
    private var constructorRef: Constructor<BankInfoAddressResponse>? = null

    override fun fromJson(reader: JsonReader): BankInfoAddressResponse {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        // Tells an absent address_2 apart from an explicit null; both leave addressLine2 null, but
        // only presence selects the plain constructor below.
        var hasAddressLine2Property = false
        
        reader.beginObject()
        
        while (reader.hasNext()) {
            // Returns 0 to 4 for a known key and -1 otherwise, which falls to the else branch.
            when (reader.selectName(options)) {
                0 -> addressLine1 = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("addressLine1", "address_1", reader)
                1 -> {
                    hasAddressLine2Property = true
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                }
                2 -> city = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> zip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zip", "zip", reader)
                else -> {
                    // Unknown keys are dropped, so {"country":"US", ...} parses as if that pair
                    // were not there.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Required fields are checked only after the whole object is read; for example,
        // {"address_1":"A","address_2":null} fails here on city.
        if (hasAddressLine2Property) {
            if (addressLine1 == null) {
                throw Util.missingProperty("addressLine1", "address_1", reader)
            }
            if (city == null) {
                throw Util.missingProperty("city", "city", reader)
            }
            if (state == null) {
                throw Util.missingProperty("state", "state", reader)
            }
            if (zip == null) {
                throw Util.missingProperty("zip", "zip", reader)
            }
            
            return BankInfoAddressResponse(
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                state = state,
                zip = zip
            )
        }

        // Looked up on first use and stored; concurrent first calls may each look it up and store
        // it. The parameter list is five Strings, an int mask and the marker type, the shape of
        // Kotlin's default-arguments constructor for this class.
        val constructor = constructorRef ?: BankInfoAddressResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Same required-field checks as the other branch, repeated because this path skips it.
        if (addressLine1 == null) {
            throw Util.missingProperty("addressLine1", "address_1", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        if (zip == null) {
            throw Util.missingProperty("zip", "zip", reader)
        }

        // Mask -1 flags every parameter as omitted; only parameters with defaults take them
        return constructor.newInstance(addressLine1, addressLine2, city, state, zip, -1, null)
    }

    /**
     * Writes every key even when addressLine2 is null; whether that null appears in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: BankInfoAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("address_1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.h(45, "GeneratedJsonAdapter(BankInfoAddressResponse)")
}
