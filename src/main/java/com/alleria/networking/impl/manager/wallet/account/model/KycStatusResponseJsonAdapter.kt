/*
 * Reads and writes KycStatusResponse JSON with Moshi, field by field. fromJson walks the object
 * once, matching each key through options to an index, storing values in locals and clearing a bit
 * in mask for each key that has a Kotlin default. Afterwards it calls the primary constructor when
 * every defaulted key was seen. Otherwise it looks up Kotlin's synthetic default constructor,
 * caches it in constructorRef and passes the mask so that absent keys take their declared
 * defaults. toJson writes all sixteen keys in the same order as options.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alleria.networking.impl.models.AddressResponse
import java.lang.reflect.Constructor

/**
 * KycStatusResponse Moshi adapter
 * */
class KycStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KycStatusResponse>() {
    @Volatile
    private var constructorRef: Constructor<KycStatusResponse>? = null

    /**
     * The position of each name is the index selectName returns, so the case numbers in fromJson
     * and the bit positions in the mask both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attempted",
        "birthdate",
        "status",
        "inquiry_id",
        "message",
        "passed",
        "under_age",
        "address",
        "verified_address",
        "has_existing_account",
        "needs_review",
        "additional_documentation_attempted",
        "minimum_age",
        "minor_accounts_allowed",
        "paycard_account",
        "allow_additional_documentation",
    )

    /**
     * This single adapter is reused for every non-null Boolean property, not only attempted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "attempted",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "birthdate",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    /**
     * javaObjectType selects the boxed Boolean so the adapter can carry a JSON null, unlike
     * Boolean::class.java, which is the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "underAge",
    )

    /**
     * Shared by both address and verified_address.
     */
    private val nullableAddressAdapter: JsonAdapter<AddressResponse?> = moshi.adapter(
        AddressResponse::class.java,
        emptySet(),
        "address",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "minimumAge",
    )

    /**
     * Locals start as null to mean "not seen" for required fields. Defaulted Boolean locals start
     * as false only as placeholders, because an unseen key keeps its mask bit set and the
     * constructor then substitutes the declared default.
     */
    override fun fromJson(reader: JsonReader): KycStatusResponse {
        var attempted: Boolean? = null
        var birthdate: String? = null
        var status: String? = null
        var inquiryId: String? = null
        var message: String? = null
        var passed: Boolean? = null
        var underAge: Boolean? = null
        var address: AddressResponse? = null
        var raltaRel: AddressResponse? = null
        var hasExistingAccount = false
        var needsReview = false
        var additionalDocumentationAttempted = false
        var minimumAge: Int? = null
        var minorAccountsAllowed: Boolean? = null
        var isPaycardAccount = false
        // This placeholder false differs from the declared default of true; when the key is absent
        // the value is ignored, because bit 15 stays set and the default constructor supplies
        // true.
        var allowAdditionalDocumentation = false
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed. Such a key
            // and its value are both skipped, so extra fields from the server are tolerated. A
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while a
                    // missing key is caught only after the loop with missingProperty.
                    attempted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attempted",
                        "attempted",
                        reader,
                    )
                }

                // Nullable properties without defaults accept a JSON null and need no mask bit,
                // since an absent key and a null both leave the local null.
                1 -> birthdate = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> inquiryId = nullableStringAdapter.fromJson(reader)
                4 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader,
                    )

                5 -> passed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passed", "passed", reader,
                )

                6 -> underAge = nullableBooleanAdapter.fromJson(reader)
                7 -> address = nullableAddressAdapter.fromJson(reader)
                8 -> raltaRel = nullableAddressAdapter.fromJson(reader)
                9 -> {
                    hasExistingAccount = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hasExistingAccount", "has_existing_account",
                            reader)
                    // 512 is 1 shl 9, matching parameter index 9. Each defaulted property clears
                    // the bit equal to its constructor position, so only bits 9 to 12, 14 and 15
                    // are used.
                    mask = mask and (512.inv())
                }

                10 -> {
                    needsReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "needsReview", "needs_review", reader,
                    )
                    mask = mask and (1024.inv())
                }

                11 -> {
                    additionalDocumentationAttempted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalDocumentationAttempted",
                                "additional_documentation_attempted", reader)
                    mask = mask and (2048.inv())
                }

                12 -> {
                    // An explicit null still counts as present, so the bit is cleared and null is
                    // passed rather than the default.
                    minimumAge = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4096.inv())
                }

                // This property has no declared default, so it clears no bit, and its absence
                // throws after the loop.
                13 -> minorAccountsAllowed = booleanAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("minorAccountsAllowed",
                    "minor_accounts_allowed", reader)

                14 -> {
                    isPaycardAccount = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaycardAccount", "paycard_account", reader)
                    mask = mask and (16384.inv())
                }

                15 -> {
                    allowAdditionalDocumentation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowAdditionalDocumentation",
                            "allow_additional_documentation",
                            reader
                        )
                    mask = mask and (32768.inv())
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        if (mask == -56833) {
            // -56833 is -1 minus 56832, the sum of 512, 1024, 2048, 4096, 16384 and 32768, so the
            // test holds exactly when all six defaulted keys were read. Required values that are
            // still null here throw missingProperty.
            return KycStatusResponse(
                attempted = attempted ?: throw Util.missingProperty("attempted",
                    "attempted", reader),
                birthdate = birthdate,
                status = status,
                inquiryId = inquiryId,
                message = message ?: throw Util.missingProperty("message",
                    "message", reader),
                passed = passed ?: throw Util.missingProperty("passed", "passed",
                    reader),
                underAge = underAge,
                address = address,
                raltaRel = raltaRel,
                hasExistingAccount = hasExistingAccount,
                needsReview = needsReview,
                additionalDocumentationAttempted = additionalDocumentationAttempted,
                minimumAge = minimumAge,
                minorAccountsAllowed = minorAccountsAllowed
                    ?: throw Util.missingProperty("minorAccountsAllowed",
                        "minor_accounts_allowed", reader),
                isPaycardAccount = isPaycardAccount,
                allowAdditionalDocumentation = allowAdditionalDocumentation
            )
        }

        // Reaching this point means at least one defaulted key was absent. For example, if only
        // allow_additional_documentation is missing, mask is -24065 with bit 15 set, so the
        // synthetic constructor must fill in that value.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin's default-argument constructor takes the sixteen properties, an Int mask and
            // a DefaultConstructorMarker, so eighteen types are needed and each must match the JVM
            // signature exactly.
            val parameterTypes = arrayOfNulls<Class<*>>(18)

            // Non-null Boolean properties use the primitive type, and nullable ones such as
            // underAge and minimumAge use the boxed type. Swapping them makes
            // getDeclaredConstructor fail with NoSuchMethodException.
            parameterTypes[0] = Boolean::class.java
            parameterTypes[1] = String::class.java
            parameterTypes[2] = String::class.java
            parameterTypes[3] = String::class.java
            parameterTypes[4] = String::class.java
            parameterTypes[5] = Boolean::class.java
            parameterTypes[6] = Boolean::class.javaObjectType
            parameterTypes[7] = AddressResponse::class.java
            parameterTypes[8] = AddressResponse::class.java
            parameterTypes[9] = Boolean::class.java
            parameterTypes[10] = Boolean::class.java
            parameterTypes[11] = Boolean::class.java
            parameterTypes[12] = Int::class.javaObjectType
            parameterTypes[13] = Boolean::class.java
            parameterTypes[14] = Boolean::class.java
            parameterTypes[15] = Boolean::class.java
            parameterTypes[16] = Int::class.java
            parameterTypes[17] = Util.DEFAULT_CONSTRUCTOR_MARKER

            localConstructor = KycStatusResponse::class.java.getDeclaredConstructor(
                *parameterTypes,
            )
            constructorRef = localConstructor
        }

        // Required values are checked before reflection, so a missing key is reported by name
        // through missingProperty instead of surfacing as a reflective invocation error.
        if (attempted == null) {
            throw Util.missingProperty("attempted", "attempted", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        if (passed == null) {
            throw Util.missingProperty("passed", "passed", reader)
        }
        if (minorAccountsAllowed == null) {
            throw Util.missingProperty("minorAccountsAllowed", "minor_accounts_allowed", reader)
        }

        // Argument order must mirror parameterTypes. Locals for present keys hold parsed values,
        // and those for absent keys hold placeholders that the constructor replaces.
        val args = arrayOfNulls<Any?>(18)

        args[0] = attempted
        args[1] = birthdate
        args[2] = status
        args[3] = inquiryId
        args[4] = message
        args[5] = passed
        args[6] = underAge
        args[7] = address
        args[8] = raltaRel
        args[9] = hasExistingAccount
        args[10] = needsReview
        args[11] = additionalDocumentationAttempted
        args[12] = minimumAge
        args[13] = minorAccountsAllowed
        args[14] = isPaycardAccount
        args[15] = allowAdditionalDocumentation
        // Set bits mark the parameters whose placeholder is replaced by the declared default; the
        // marker argument is always null.
        args[16] = mask
        args[17] = null

        return localConstructor!!.newInstance(*args)
    }

    /**
     * Writes every key in options order. Nullable values are passed to their adapters as null, and
     * whether they appear in the output follows the writer's serializeNulls setting. A null root
     * value is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: KycStatusResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("attempted")
            booleanAdapter.toJson(writer, value.attempted)

            writer.name("birthdate")
            nullableStringAdapter.toJson(writer, value.birthdate)

            writer.name("status")
            nullableStringAdapter.toJson(writer, value.status)

            writer.name("inquiry_id")
            nullableStringAdapter.toJson(writer, value.inquiryId)

            writer.name("message")
            stringAdapter.toJson(writer, value.message)

            writer.name("passed")
            booleanAdapter.toJson(writer, value.passed)

            writer.name("under_age")
            nullableBooleanAdapter.toJson(writer, value.underAge)

            writer.name("address")
            nullableAddressAdapter.toJson(writer, value.address)

            writer.name("verified_address")
            nullableAddressAdapter.toJson(writer, value.raltaRel)

            writer.name("has_existing_account")
            booleanAdapter.toJson(writer, value.hasExistingAccount)

            writer.name("needs_review")
            booleanAdapter.toJson(writer, value.needsReview)

            writer.name("additional_documentation_attempted")
            booleanAdapter.toJson(writer, value.additionalDocumentationAttempted)

            writer.name("minimum_age")
            nullableIntAdapter.toJson(writer, value.minimumAge)

            writer.name("minor_accounts_allowed")
            booleanAdapter.toJson(writer, value.minorAccountsAllowed)

            writer.name("paycard_account")
            booleanAdapter.toJson(writer, value.isPaycardAccount)

            writer.name("allow_additional_documentation")
            booleanAdapter.toJson(writer, value.allowAdditionalDocumentation)

            writer.endObject()
        }
    }

    /**
     * 39 is the exact length of the result: 21 characters for the prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("KycStatusResponse").append(')')
    }
}
