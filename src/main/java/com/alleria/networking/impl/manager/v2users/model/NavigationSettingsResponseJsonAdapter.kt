/*
 * Reads and writes NavigationSettingsResponse JSON by delegating its single navigation_settings
 * array to a list adapter taken from Moshi. fromJson scans the object, stores the list, skips
 * every other key and throws when the list is missing or null. toJson writes the list back under
 * the same key.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavigationSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavigationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "navigation_settings",
    )

    /**
     * The element type is built with Types.newParameterizedType, so each array element is parsed
     * by the adapter Moshi holds for NavigationSettingResponse.
     */
    private val listAdapter: JsonAdapter<List<NavigationSettingsResponse.NavigationSettingResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NavigationSettingsResponse.NavigationSettingResponse::class.java,
            ),
            emptySet(),
            "navigationSettings",
        )

    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): NavigationSettingsResponse {
        var navigationSettings: List<NavigationSettingsResponse.NavigationSettingResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON array is accepted and gives an empty list; only null fails
                    // here.
                    navigationSettings = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "navigationSettings",
                            "navigation_settings",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs after endObject, so an object without navigation_settings throws a
        // missing-property error.
        return NavigationSettingsResponse(
            navigationSettings = navigationSettings
                ?: throw Util.missingProperty(
                    "navigationSettings",
                    "navigation_settings",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NavigationSettingsResponse?,
    ) {
        // Null values are refused; the message points callers to nullSafe() for writing nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigation_settings")
        // Elements are written by the same list adapter that parsed them.
        listAdapter.toJson(writer, value_.navigationSettings)
        writer.endObject()
    }

    /**
     * 48 = 21 prefix characters + 26 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("NavigationSettingsResponse")
        append(')')
    }
}
