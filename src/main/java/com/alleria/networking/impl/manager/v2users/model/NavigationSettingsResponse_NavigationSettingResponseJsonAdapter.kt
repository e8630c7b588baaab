/*
 * Converts between JSON objects with a single "id" key and
 * NavigationSettingsResponse.NavigationSettingResponse using Moshi. fromJson reads the object and
 * records in a bit mask whether id was present. It then either calls the constructor directly or
 * calls the Kotlin defaults constructor through reflection, which is looked up on first need and
 * kept in constructorRef. toJson writes id back under the same key.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NavigationSettingsResponse_NavigationSettingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavigationSettingsResponse.NavigationSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    @Volatile
    private var constructorRef: Constructor<NavigationSettingsResponse.NavigationSettingResponse>? = null

    override fun fromJson(reader: JsonReader): NavigationSettingsResponse.NavigationSettingResponse {
        var id: String? = null
        // Starts with all bits set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bit 0 (value 1) stands for id and stays set until an id value is
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                    // Mask is inverted
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFFE (-1 with bit 0 cleared) only when id was read, so id is
        // non-null and the plain constructor is enough. With no id key the mask stays -1, and the
        // path below lets the class default fill id.
        if (mask == 0xFFFFFFFE.toInt()) {
            // Every parameter with a default value was read
            return NavigationSettingsResponse.NavigationSettingResponse(
                id = id as String,
            )
        }
        // The synthetic constructor takes the parameters, then the int mask, then a marker
        // argument. @Volatile makes a constructor stored by one thread visible to the others, and
        // two racing lookups only store equal constructors.
        val localConstructor: Constructor<NavigationSettingsResponse.NavigationSettingResponse> =
            this.constructorRef ?:
            // Slow path
            NavigationSettingsResponse.NavigationSettingResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            mask,
            // DefaultConstructorMarker
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NavigationSettingsResponse.NavigationSettingResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "NavigationSettingsResponse.NavigationSettingResponse" + ")")
}
