/*
 * Converts UpdateAddressCodeRequest to and from JSON with Moshi. fromJson matches each key against
 * a fixed options list and stores the values in locals. It also clears mask bits for the two
 * parameters that have defaults. Depending on the mask, it builds the object with the plain
 * constructor or with the reflective defaults constructor cached in constructorRef. toJson writes
 * all six keys in declaration order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UpdateAddressCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAddressCodeRequest>() {
    /**
     * selectName returns the index of the matched name in this list, so the numbers in the
     * fromJson branches must follow this order. A name that is not listed gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address_1",
            "address_2",
            "city",
            "state",
            "zip",
            "country",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "addressLine1",
        )

    /**
     * Used only for address_2, the one field whose JSON value may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "addressLine2",
        )

    @Volatile
    private var constructorRef: Constructor<UpdateAddressCodeRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateAddressCodeRequest {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        // The bit number equals the option index, and only parameters with defaults get a bit: 0x2
        // for address_2 (index 1) and 0x20 for country (index 5).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null in a required field throws here at once. An absent key is only
                    // reported by missingProperty after the whole object is read. A repeated key
                    // overwrites the earlier value.
                    addressLine1 =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "addressLine1",
                                "address_1",
                                reader,
                            )
                }

                1 -> {
                    // An explicit null still clears the bit, so null is passed as a real argument.
                    // That has the same effect as the default, which is also null.
                    addressLine2 = nullableStringAdapter.fromJson(reader)

                    // Mask is inverted
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    city =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "city",
                                "city",
                                reader,
                            )
                }

                3 -> {
                    state =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "state",
                                "state",
                                reader,
                            )
                }

                4 -> {
                    zip =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "zip",
                                "zip",
                                reader,
                            )
                }

                5 -> {
                    // A JSON null for country is rejected even though country has a default; only
                    // leaving out the key yields "US".
                    country =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "country",
                                "country",
                                reader,
                            )

                    // Mask is inverted
                    mask = mask and 0x00000020.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both defaulted keys were read, the mask is -1 & ~0x2 & ~0x20 = 0xFFFFFFDD. Every
        // argument is then known, and the country cast holds because a null country would already
        // have thrown.
        if (mask == 0xFFFFFFDD.toInt()) {
            return UpdateAddressCodeRequest(
                addressLine1 = addressLine1 ?: throw missingProperty("addressLine1", "address_1", reader),
                addressLine2 = addressLine2,
                city = city ?: throw missingProperty("city", "city", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                zip = zip ?: throw missingProperty("zip", "zip", reader),
                country = country as String,
            )
        }
        // Example: with address_2 present but no country, the mask is 0xFFFFFFFD. Bit 0x20 is
        // still set, so the defaults constructor ignores the null country and uses "US". The
        // parameter list is six Strings in declaration order, the int mask and the marker.
        val localConstructor: Constructor<UpdateAddressCodeRequest> =
            this.constructorRef ?:
            // Slow path
            UpdateAddressCodeRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The required fields are still checked here, because the mask tracks only the parameters
        // with defaults.
        return localConstructor.newInstance(
            addressLine1 ?: throw missingProperty("addressLine1", "address_1", reader),
            addressLine2,
            city ?: throw missingProperty("city", "city", reader),
            state ?: throw missingProperty("state", "state", reader),
            zip ?: throw missingProperty("zip", "zip", reader),
            country,
            mask,
            // DefaultConstructorMarker
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateAddressCodeRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // address_2 is written even when null; whether a null name/value pair appears in the
        // output is left to the writer's own null handling.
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

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "UpdateAddressCodeRequest" + ")")
}
