/*
 * Converts CreateCardAccountRequest to and from JSON, using one Moshi adapter per property type,
 * each fetched once in the constructor. fromJson collects values into nullable locals in whatever
 * order the keys arrive, skips unknown keys, and checks the four required fields only after the
 * object closes. toJson writes all seven keys in declaration order. The two Boolean fields share
 * booleanAdapter, so changing it affects both.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.wallet4.BusinessType
import app.wallet4.CardType

internal class CreateCardAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCardAccountRequest>() {
    /**
     * Each position is the selectName result that the when branches expect, from 0 for address
     * through 6 for business_type.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "address",
        "create_physical_card",
        "has_existing_account",
        "terms",
        "birthdate",
        "account_type",
        "business_type",
    )

    private val addressAdapter: JsonAdapter<UpdateAddressCodeRequest> = moshi.adapter(
        UpdateAddressCodeRequest::class.java,
        emptySet(),
        "address",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "createPhysicalCard")

    /**
     * Types.newParameterizedType builds the List<TermRequest> type, so Moshi returns a list
     * adapter that hands each element to the TermRequest adapter.
     */
    private val termsAdapter: JsonAdapter<List<TermRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TermRequest::class.java),
        emptySet(),
        "terms",
    )

    /**
     * The three nullable adapters let a JSON null or an absent key leave the property null without
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthdate")

    private val nullableCardTypeAdapter: JsonAdapter<CardType?> = moshi.adapter(CardType::class.java, emptySet(), "accountType")

    private val nullableBusinessTypeAdapter: JsonAdapter<BusinessType?> = moshi.adapter(
        BusinessType::class.java,
        emptySet(),
        "businessType",
    )

    override fun toString() = "GeneratedJsonAdapter(CreateCardAccountRequest)"

    /**
     * Reads one object. For example,
     * {"address":{...},"create_physical_card":true,"has_existing_account":false,"terms":[]} with
     * no other keys yields birthdate, accountType and businessType all null.
     */
    override fun fromJson(reader: JsonReader): CreateCardAccountRequest {
        reader.beginObject()
        var address: UpdateAddressCodeRequest? = null
        var createPhysicalCard: Boolean? = null
        var hasExistingAccount: Boolean? = null
        var terms: List<TermRequest>? = null
        var birthdate: String? = null
        var accountType: CardType? = null
        var businessType: BusinessType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The address, both flags and terms reject JSON null; an empty terms array is
                // accepted as an empty list.
                0 -> address = this.addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address",
                    "address",
                    reader,
                )
                1 -> createPhysicalCard = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createPhysicalCard",
                    "create_physical_card",
                    reader,
                )
                2 -> hasExistingAccount = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasExistingAccount",
                    "has_existing_account",
                    reader,
                )
                3 -> terms = this.termsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "terms",
                    "terms",
                    reader,
                )
                // Optional fields take the adapter result directly, so a later null value for a
                // repeated key replaces an earlier non-null one.
                4 -> birthdate = this.nullableStringAdapter.fromJson(reader)
                5 -> accountType = this.nullableCardTypeAdapter.fromJson(reader)
                6 -> businessType = this.nullableBusinessTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in parameter order, so when several are absent the exception
        // names address first.
        return CreateCardAccountRequest(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            createPhysicalCard = createPhysicalCard ?: throw Util.missingProperty(
                "createPhysicalCard",
                "create_physical_card",
                reader,
            ),
            hasExistingAccount = hasExistingAccount ?: throw Util.missingProperty(
                "hasExistingAccount",
                "has_existing_account",
                reader,
            ),
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
            birthdate = birthdate,
            accountType = accountType,
            businessType = businessType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCardAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output key order is fixed by these calls and does not depend on the order in which keys
        // were read.
        writer.beginObject()
        writer.name("address")
        this.addressAdapter.toJson(writer, value_.address)

        writer.name("create_physical_card")
        this.booleanAdapter.toJson(writer, value_.createPhysicalCard)

        writer.name("has_existing_account")
        this.booleanAdapter.toJson(writer, value_.hasExistingAccount)

        writer.name("terms")
        this.termsAdapter.toJson(writer, value_.terms)

        // birthdate, account_type and business_type are always named, but with serializeNulls off
        // JsonWriter drops a name whose value is null, so they disappear from the output.
        writer.name("birthdate")
        this.nullableStringAdapter.toJson(writer, value_.birthdate)

        writer.name("account_type")
        this.nullableCardTypeAdapter.toJson(writer, value_.accountType)

        writer.name("business_type")
        this.nullableBusinessTypeAdapter.toJson(writer, value_.businessType)

        writer.endObject()
    }
}
