/*
 * Converts CardResponse objects to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads the object once. It matches each key against the options table by index, hands
 * each value to a delegate adapter obtained from the Moshi instance, and holds the results in
 * locals until the object closes. It then builds the result in one of two ways. When card_product
 * was read, it calls the primary constructor. Otherwise it calls a reflected defaults constructor,
 * cached in cachedConstructor, so the class can supply its own card_product value. toJson writes
 * the same eleven keys, in the same order, from the object's properties.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.wallet4.CustomerType
import com.alleria.models.api.wallet.CardState
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Uses the Moshi instance only at construction, to resolve its delegate adapters; the only state
 * it keeps between calls is the cached constructor.
 */
internal class CardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardResponse>() {
    /**
     * The position of each name in this list is the index selectName returns, so branches 0 to 10
     * in fromJson depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "user_token", "last_four", "pin_set", "state", "physical", "fulfillment_status", "card_product", "created_time", "program_type")
    /**
     * One adapter serves every non-null string field, and fromJson makes the null checks itself;
     * the last argument only labels the property in Moshi's error text if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used only for name, the one field allowed to stay null, so a JSON null there is kept rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Asks for the primitive boolean type, but JsonAdapter.fromJson still returns a nullable
     * Boolean, so fromJson null-checks both pin_set and physical itself.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pinSet")
    /**
     * Parsing of CardState, ZonedDateTime and CustomerType is delegated to whatever adapters the
     * given Moshi instance provides for those types, so the accepted JSON shapes depend on that
     * instance.
     */
    private val cardStateAdapter: JsonAdapter<CardState> = moshi.adapter(CardState::class.java, emptySet(), "cardState")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdTime")
    private val programTypeAdapter: JsonAdapter<CustomerType> = moshi.adapter(CustomerType::class.java, emptySet(), "programType")
    @Volatile
    private var cachedConstructor: Constructor<CardResponse>? = null

    /**
     * Reads one JSON object. Keys may come in any order, a repeated key overwrites the earlier
     * value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): CardResponse {
        // Each field lands in a nullable local so that a missing key can be told apart until the
        // object is closed; name is the only field whose null survives to the result.
        var localFulfillmentStatus: String? = null
        var localCreatedTime: ZonedDateTime? = null
        var localLastFour: String? = null
        var localId: String? = null
        var localName: String? = null
        var localUserToken: String? = null
        var localPinSet: Boolean? = null
        var localCardState: CardState? = null
        var localIsPhysical: Boolean? = null
        var localCardProduct: String? = null
        var localProgramType: CustomerType? = null
        // Bit 8 (value 256) tracks card_product, the ninth constructor parameter. All bits start
        // set and only that bit is ever cleared, so mask ends as either -1 or 256.inv().
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside options: both the name and its value are dropped, however
                    // deeply nested, so extra fields in the JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null is rejected at once through
                    // unexpectedNull, which names both the property and the JSON key; a key that
                    // is missing is only caught after endObject.
                    localId = stringAdapter.fromJson(reader)
                    if (localId == null) {
                        val exception = Util.unexpectedNull("id", "id", reader)
                        throw exception
                    }
                }
                // name has no null check: an explicit null and a missing key both leave it null.
                1 -> localName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    localUserToken = stringAdapter.fromJson(reader)
                    if (localUserToken == null) {
                        val exception = Util.unexpectedNull("userToken", "user_token", reader)
                        throw exception
                    }
                }
                3 -> {
                    localLastFour = stringAdapter.fromJson(reader)
                    if (localLastFour == null) {
                        val exception = Util.unexpectedNull("lastFour", "last_four", reader)
                        throw exception
                    }
                }
                4 -> {
                    localPinSet = booleanAdapter.fromJson(reader)
                    if (localPinSet == null) {
                        val exception = Util.unexpectedNull("pinSet", "pin_set", reader)
                        throw exception
                    }
                }
                5 -> {
                    localCardState = cardStateAdapter.fromJson(reader)
                    if (localCardState == null) {
                        val exception = Util.unexpectedNull("cardState", "state", reader)
                        throw exception
                    }
                }
                6 -> {
                    localIsPhysical = booleanAdapter.fromJson(reader)
                    if (localIsPhysical == null) {
                        val exception = Util.unexpectedNull("isPhysical", "physical", reader)
                        throw exception
                    }
                }
                7 -> {
                    localFulfillmentStatus = stringAdapter.fromJson(reader)
                    if (localFulfillmentStatus == null) {
                        val exception = Util.unexpectedNull("fulfillmentStatus", "fulfillment_status", reader)
                        throw exception
                    }
                }
                8 -> {
                    localCardProduct = stringAdapter.fromJson(reader)
                    if (localCardProduct == null) {
                        val exception = Util.unexpectedNull("cardProductString", "card_product", reader)
                        throw exception
                    }
                    // Clearing bit 8 records that card_product was read and is non-null. For
                    // example, -1 (0xFFFFFFFF) becomes 0xFFFFFEFF, which equals 256.inv().
                    mask = mask and 256.inv()
                }
                9 -> {
                    localCreatedTime = zonedDateTimeAdapter.fromJson(reader)
                    if (localCreatedTime == null) {
                        val exception = Util.unexpectedNull("createdTime", "created_time", reader)
                        throw exception
                    }
                }
                10 -> {
                    localProgramType = programTypeAdapter.fromJson(reader)
                    if (localProgramType == null) {
                        val exception = Util.unexpectedNull("programType", "program_type", reader)
                        throw exception
                    }
                }
            }
        }
        // Fails unless the reader is at the end of this object. After this only the locals are
        // used; the reader is passed to missingProperty solely for its error message.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor is used
        if (mask == 256.inv()) {
            var nonNullId = localId
            var nonNullUserToken = localUserToken
            var nonNullLastFour = localLastFour
            var nonNullPinSet = localPinSet
            var nonNullCardState = localCardState
            var nonNullIsPhysical = localIsPhysical
            var nonNullFulfillmentStatus = localFulfillmentStatus
            var nonNullCreatedTime = localCreatedTime
            var nonNullProgramType = localProgramType
            // Required keys are checked in declaration order, so when several are missing the
            // error names the first one in this list, e.g. id before user_token.
            if (nonNullId == null
            ) {
                val exception = Util.missingProperty("id", "id", reader)
                throw exception
            }
            if (nonNullUserToken == null
            ) {
                val exception = Util.missingProperty("userToken", "user_token", reader)
                throw exception
            }
            if (nonNullLastFour == null
            ) {
                val exception = Util.missingProperty("lastFour", "last_four", reader)
                throw exception
            }
            if (nonNullPinSet == null
            ) {
                val exception = Util.missingProperty("pinSet", "pin_set", reader)
                throw exception
            }
            if (nonNullCardState == null
            ) {
                val exception = Util.missingProperty("cardState", "state", reader)
                throw exception
            }
            if (nonNullIsPhysical == null
            ) {
                val exception = Util.missingProperty("isPhysical", "physical", reader)
                throw exception
            }
            if (nonNullFulfillmentStatus == null
            ) {
                val exception = Util.missingProperty("fulfillmentStatus", "fulfillment_status", reader)
                throw exception
            }
            if (nonNullCreatedTime == null
            ) {
                val exception = Util.missingProperty("createdTime", "created_time", reader)
                throw exception
            }
            if (nonNullProgramType == null
            ) {
                val exception = Util.missingProperty("programType", "program_type", reader)
                throw exception
            }
            // The cast cannot fail here, because mask equal to 256.inv() means card_product was
            // read and checked non-null.
            return CardResponse(nonNullId, localName, nonNullUserToken, nonNullLastFour, nonNullPinSet, nonNullCardState,
                    nonNullIsPhysical, nonNullFulfillmentStatus, localCardProduct as String, nonNullCreatedTime, nonNullProgramType)
        }
        // Synthetic constructor that takes the defaults mask and a marker argument
        val constructorRef = cachedConstructor
        // The reflective lookup runs only while the cache is empty. Its parameter list must mirror
        // CardResponse's eleven properties in order, followed by the Int mask and the marker type,
        // or getDeclaredConstructor throws NoSuchMethodException.
        val constructor = if (constructorRef == null) {
            val created = CardResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                CardState::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                CustomerType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Storing the constructor lets later calls skip the reflective lookup.
            cachedConstructor = created
            created
        } else constructorRef

        // Required fields must be checked again here: this path is taken whenever card_product is
        // absent, which says nothing about the other fields, so a missing id still fails.
        var constructorId = localId
        var constructorUserToken = localUserToken
        var constructorLastFour: String? = localLastFour
        var constructorPinSet: Boolean? = localPinSet
        var constructorCardState: CardState? = localCardState
        var constructorIsPhysical: Boolean? = localIsPhysical
        var constructorFulfillmentStatus: String? = localFulfillmentStatus
        var constructorCreatedTime: ZonedDateTime? = localCreatedTime
        var constructorProgramType: CustomerType? = localProgramType
        if (constructorId == null) {
            val exception = Util.missingProperty("id", "id", reader)
            throw exception
        }
        if (constructorUserToken == null) {
            val exception = Util.missingProperty("userToken", "user_token", reader)
            throw exception
        }
        if (constructorLastFour == null) {
            val exception = Util.missingProperty("lastFour", "last_four", reader)
            throw exception
        }
        if (constructorPinSet == null) {
            val exception = Util.missingProperty("pinSet", "pin_set", reader)
            throw exception
        }
        if (constructorCardState == null) {
            val exception = Util.missingProperty("cardState", "state", reader)
            throw exception
        }
        if (constructorIsPhysical == null) {
            val exception = Util.missingProperty("isPhysical", "physical", reader)
            throw exception
        }
        if (constructorFulfillmentStatus == null) {
            val exception = Util.missingProperty("fulfillmentStatus", "fulfillment_status", reader)
            throw exception
        }
        if (constructorCreatedTime == null) {
            val exception = Util.missingProperty("createdTime", "created_time", reader)
            throw exception
        }
        if (constructorProgramType == null) {
            val exception = Util.missingProperty("programType", "program_type", reader)
            throw exception
        }
        // Bit 8 is still set in mask (-1), so the constructor ignores the null passed for
        // card_product and uses the class's declared default; the trailing null fills the marker
        // parameter.
        val result = constructor.newInstance(
            constructorId,
            localName,
            constructorUserToken,
            constructorLastFour,
            constructorPinSet,
            constructorCardState,
            constructorIsPhysical,
            constructorFulfillmentStatus,
            localCardProduct,
            constructorCreatedTime,
            constructorProgramType,
            mask,
            null
        )
        return result
    }

    /**
     * Writes a non-null CardResponse; a null value throws NullPointerException, so callers that
     * may hold null need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CardResponse?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw exception
        }
        val nonNullValue = value
        // Keys are written in options order, so fromJson reading this output hits each branch
        // exactly once.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, nonNullValue.id)
        writer.name("name")
        // A null name is handed to the nullable adapter, which writes a JSON null; whether the key
        // then appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, nonNullValue.name)
        writer.name("user_token")
        stringAdapter.toJson(writer, nonNullValue.userToken)
        writer.name("last_four")
        stringAdapter.toJson(writer, nonNullValue.lastFour)
        writer.name("pin_set")
        val pinSetValue = nonNullValue.pinSet
        booleanAdapter.toJson(writer, pinSetValue)
        writer.name("state")
        cardStateAdapter.toJson(writer, nonNullValue.cardState)
        writer.name("physical")
        val isPhysicalValue = nonNullValue.isPhysical
        booleanAdapter.toJson(writer, isPhysicalValue)
        writer.name("fulfillment_status")
        stringAdapter.toJson(writer, nonNullValue.fulfillmentStatus)
        writer.name("card_product")
        // Written from cardProductString under card_product, the same key whose value fromJson
        // passes as the constructor's ninth argument.
        stringAdapter.toJson(writer, nonNullValue.cardProductString)
        writer.name("created_time")
        zonedDateTimeAdapter.toJson(writer, nonNullValue.createdTime)
        writer.name("program_type")
        programTypeAdapter.toJson(writer, nonNullValue.programType)
        writer.endObject()
    }

    /**
     * A fixed label for logs and debugging; it includes no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CardResponse)"
    }
}
