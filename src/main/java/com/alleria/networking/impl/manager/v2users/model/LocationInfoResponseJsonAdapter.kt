/*
 * Reads and writes LocationInfoResponse JSON while keeping the class's defaults for alternate_name
 * and organization_id when those keys are missing. fromJson collects each field into a local and
 * clears a bit in mask for each defaulted key it sees. After the object closes it takes one of two
 * paths: the plain constructor when both defaulted keys were present, or Kotlin's defaults
 * constructor, found by reflection, which receives the mask. That constructor is looked up once
 * and kept in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationInfoResponse>() {
    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson rely on it. Reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location_name",
        "alternate_name",
        "address",
        "organization_id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locationName",
    )

    /**
     * This adapter is typed as nullable, and case 3 stores its result without a null check, so a
     * JSON null for organization_id becomes a null value instead of an error.
     */
    private val organizationIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "organizationId",
    )

    @Suppress("ComplexMethod", "LongMethod", "CyclomaticComplexMethod")
    @Volatile
    private var constructorRef: Constructor<LocationInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LocationInfoResponse {
        var locationName: String? = null
        var alternateName: String? = null
        var address: String? = null
        var organizationId: String? = null

        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locationName",
                        "location_name",
                        reader,
                    )
                }

                1 -> {
                    alternateName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "alternateName",
                            "alternate_name",
                            reader,
                        )

                    // Clears bit 1 (value 2), which is alternateName's parameter position, so the
                    // constructor will not apply that default.
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader,
                    )
                }

                3 -> {
                    organizationId = organizationIdAdapter.fromJson(reader)
                    // Bit 3 (value 8) is cleared even when the JSON value is null. An explicit
                    // null is then passed on rather than the default, which is also null.
                    mask = mask and (1 shl 3).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -11 is -1 with bits 1 and 3 cleared (-1 - 2 - 8). It means both defaulted keys appeared,
        // so every argument is known and the normal constructor is enough.
        if (mask == -11) {
            // The later `alternateName as String` cast holds because bit 1 is cleared only after
            // alternateName has received a non-null value.
            return LocationInfoResponse(
                locationName = locationName ?: throw Util.missingProperty(
                    "locationName",
                    "location_name",
                    reader,
                ),
                alternateName = alternateName as String,
                address = address ?: throw Util.missingProperty(
                    "address",
                    "address",
                    reader,
                ),
                organizationId = organizationId,
            )
        } else {
            // Each set bit tells this constructor to use that parameter's declared default.
            // Example: JSON with only location_name and address leaves mask at -1, giving
            // alternateName "" and organizationId null. Adding alternate_name alone makes the mask
            // -3.
            val localConstructor: Constructor<LocationInfoResponse> =
                this.constructorRef
                    ?: LocationInfoResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Required fields are still checked here, so a missing location_name or address throws
            // before any instance is built. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                locationName ?: throw Util.missingProperty(
                    "locationName",
                    "location_name",
                    reader,
                ),
                alternateName,
                address ?: throw Util.missingProperty(
                    "address",
                    "address",
                    reader,
                ),
                organizationId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationInfoResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_name")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("alternate_name")
        stringAdapter.toJson(writer, value_.alternateName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        // organization_id is written even when it is null. Whether the name and the null actually
        // appear depends on the writer's serializeNulls setting.
        writer.name("organization_id")
        organizationIdAdapter.toJson(writer, value_.organizationId)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("LocationInfoResponse")
        append(')')
    }
}
