/*
 * Converts between JSON objects and UnauthenticatedSearchLocationsResponse using Moshi's reader
 * and writer. fromJson walks the object's names and hands the "locations" value to a list adapter
 * obtained from the Moshi instance. It skips every other name and records in a bit mask whether
 * "locations" was seen. When it was seen, the data class constructor is called directly; otherwise
 * a reflectively found defaults constructor, cached in a volatile field, fills in the empty-list
 * default. toJson always writes the single "locations" key.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UnauthenticatedSearchLocationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnauthenticatedSearchLocationsResponse>() {
    /**
     * selectName returns 0 when the current name is "locations" and -1 for any other name, so the
     * when below needs no further branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * Built from the parameterized type List<UnauthenticatedSearchLocationResponse>, so each array
     * item is parsed by whatever adapter Moshi provides for the element type.
     */
    private val listOfUnauthenticatedSearchLocationResponseAdapter:
            JsonAdapter<List<UnauthenticatedSearchLocationResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnauthenticatedSearchLocationResponse::class.java),
            emptySet(), "locations")

    /**
     * Found on first need and then reused; the volatile field makes a stored constructor visible
     * to later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UnauthenticatedSearchLocationsResponse>? = null

    override fun fromJson(reader: JsonReader): UnauthenticatedSearchLocationsResponse {
        var locations: List<UnauthenticatedSearchLocationResponse>? = null
        // Bit 0 is cleared once "locations" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "locations" is rejected here instead of being
                    // replaced by the default, while an absent key falls through to the default
                    // path.
                    locations =
                            listOfUnauthenticatedSearchLocationResponseAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("locations", "locations", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared equals 0xfffffffe (-2), meaning the key was present; the cast
        // below holds because a null value would already have thrown.
        if (mask0 == 0xfffffffe.toInt()) {
            return UnauthenticatedSearchLocationsResponse(
                locations = locations as List<UnauthenticatedSearchLocationResponse>
            )
        }
        // Use the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<UnauthenticatedSearchLocationsResponse> = this.constructorRef
            ?: UnauthenticatedSearchLocationsResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 is still -1 here, so its set bit 0 tells the defaults constructor to substitute
        // listOf() for the null locations; the trailing null fills the marker parameter.
        return localConstructor.newInstance(locations, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UnauthenticatedSearchLocationsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfUnauthenticatedSearchLocationResponseAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnauthenticatedSearchLocationsResponse)"
}
