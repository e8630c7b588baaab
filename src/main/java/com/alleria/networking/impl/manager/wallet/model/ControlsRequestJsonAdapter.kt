/*
 * Reads and writes ControlsRequest JSON while honouring limitType's default. fromJson tracks
 * whether limit_type arrived in mask0, which starts at -1 with every bit set. Reading limit_type
 * clears bit 2, the bit for the third constructor parameter. When that bit is cleared, the primary
 * constructor is called. Otherwise the default-arguments constructor is looked up by reflection
 * once, cached in constructorRef, and called with the mask so that Kotlin supplies "Amount".
 * toJson writes all four keys.
 */
package com.alleria.networking.impl.manager.wallet.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class ControlsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlsRequest>() {
    /**
     * Volatile so a constructor found on one thread is visible to others. Two threads racing may
     * both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ControlsRequest>? = null

    private val options: JsonReaderOptions = JsonReaderOptions
        .of("target_wallet_ids", "control_type", "limit_type", "value")

    /**
     * The element type is boxed Long because generic list elements must be objects.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "targetWalletIds"
    )


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "controlType",
    )

    override fun fromJson(reader: JsonReader): ControlsRequest {
        var targetWalletIds: List<Long>? = null
        var controlType: String? = null
        var limitType: String? = null
        var value: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other keys, a null or absent target_wallet_ids is accepted and left
                // null.
                0 -> targetWalletIds = listOfLongAdapter.fromJson(reader)

                1 -> controlType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlType", "control_type", reader)

                // A repeated limit_type clears the same bit again, so the mask stays consistent.
                2 -> {
                    limitType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limitType", "limit_type", reader)
                    // limitType has a default value; clearing its bit marks it as supplied
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with limit_type present, -1 and 0xfffffffb gives 0xfffffffb (-5), so this
        // branch runs. Without limit_type, mask0 stays -1 and falls through. The cast below holds
        // because the cleared bit proves limitType was assigned a non-null string.
        if (mask0 == 0xfffffffb.toInt()) {
            return ControlsRequest(
                targetWalletIds = targetWalletIds,
                controlType = controlType ?: throw Util.missingProperty("controlType", "control_type", reader),
                limitType = limitType as String,
                value = value ?: throw Util.missingProperty("value__", "value", reader),
            )
        }
        // Without limit_type, the default-arguments constructor fills in its default value
        val localConstructor: Constructor<ControlsRequest> = this.constructorRef
            ?: ControlsRequest::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments follow the lookup signature: the four properties in declaration order,
        // then the mask, with bit 2 still set so the null limitType is replaced by "Amount", then
        // null for the marker parameter. For example, {"control_type":"a","value":"1"} yields
        // limitType "Amount". Required fields are still checked here, so an absent value throws a
        // missing-property error.
        return localConstructor.newInstance(
            targetWalletIds,
            controlType ?: throw Util.missingProperty("controlType", "control_type", reader),
            limitType,
            value ?: throw Util.missingProperty("value__", "value", reader),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ControlsRequest?,
    ) {
        // A null top-level value is rejected. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        // Write target wallet ids
        writer.name("target_wallet_ids")
        listOfLongAdapter.toJson(writer, value.targetWalletIds)

        // Write control_type
        writer.name("control_type")
        stringAdapter.toJson(writer, value.controlType)

        // Write limit_type
        writer.name("limit_type")
        stringAdapter.toJson(writer, value.limitType)

        // Write value
        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ControlsRequest)"
}
