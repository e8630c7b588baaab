/*
 * Converts SavingsTransactionResponse to and from a JSON object with seven keys, all of them
 * required. fromJson reads keys in any order, sends each by its index in options to one of four
 * adapters obtained from Moshi when this adapter is created, and collects the values in nullable
 * locals. After endObject it builds the object, throwing for the first field still missing. toJson
 * writes the seven keys back in the options order. The string adapter is shared by token,
 * description, formatted_type and currency_code.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import app.frequency.TransactionType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class SavingsTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsTransactionResponse>() {

    /**
     * The order here fixes the indices that selectName returns, so the when branches in fromJson
     * must change with any reordering or insertion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "type",
        "description",
        "formatted_type",
        "created_time",
        "currency_code",
        "amount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * How TransactionType2 values map to and from JSON is decided by whatever adapter Moshi has
     * for that type, not by this class.
     */
    private val typeAdapter: JsonAdapter<TransactionType2> = moshi.adapter(
        TransactionType2::class.java,
        emptySet(),
        "type",
    )

    /**
     * Moshi has no built-in adapter for java.time types, so created_time can be read only if the
     * supplied Moshi instance has one registered for ZonedDateTime.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdTime",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "amountInCents")

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsTransactionResponse"})"

    override fun fromJson(reader: JsonReader): SavingsTransactionResponse {
        var token: String? = null
        var type: TransactionType2? = null
        var description: String? = null
        var formattedType: String? = null
        var createdTime: ZonedDateTime? = null
        var currencyCode: String? = null
        var amountInCents: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so new server
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch rejects an explicit JSON null at once with unexpectedNull,
                    // naming both the Kotlin property and the JSON key; a duplicate key simply
                    // overwrites the earlier value.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader,
                    )
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader,
                    )
                }
                3 -> {
                    formattedType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "formattedType",
                        "formatted_type",
                        reader,
                    )
                }
                4 -> {
                    createdTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdTime",
                        "created_time",
                        reader,
                    )
                }
                5 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyCode",
                        "currency_code",
                        reader,
                    )
                }
                6 -> {
                    amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountInCents",
                        "amount",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after the whole object has been consumed. The checks
        // run in argument order, so if both token and amount are absent the error names token.
        return SavingsTransactionResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            formattedType = formattedType ?: throw Util.missingProperty("formattedType", "formatted_type", reader),
            createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
            amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsTransactionResponse?) {
        // Writing null requires wrapping this adapter with nullSafe(), as the message says;
        // otherwise this throws before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("formatted_type")
        stringAdapter.toJson(writer, value_.formattedType)
        writer.name("created_time")
        zonedDateTimeAdapter.toJson(writer, value_.createdTime)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amountInCents)
        writer.endObject()
    }
}
