/*
 * Converts CreateInstantCardAccountRequest to and from JSON with Moshi, handing each property to
 * its own adapter, which is fetched once from the Moshi instance when the adapter is built.
 * fromJson matches the object's keys against a fixed name table and keeps the last value seen for
 * each key. It then builds the request, throwing if a required key was null or absent. toJson
 * always writes all six keys in the same fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.wallet4.BusinessType
import app.wallet4.CardType

class CreateInstantCardAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateInstantCardAccountRequest>() {
    /**
     * The order of these names sets the indices that selectName returns, so it must stay in step
     * with branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "claimed_account_id", "terms", "birthdate", "account_type", "business_type")

    private val addressAdapter: JsonAdapter<UpdateAddressCodeRequest> =
        moshi.adapter(UpdateAddressCodeRequest::class.java, emptySet(), "address")

    private val claimedAccountIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "claimedAccountId")

    private val termsAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter(newParameterizedType(List::class.java, TermRequest::class.java), emptySet(), "terms")

    private val birthdateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthdate")

    private val accountTypeAdapter: JsonAdapter<CardType?> =
        moshi.adapter(CardType::class.java, emptySet(), "accountType")

    private val businessTypeAdapter: JsonAdapter<BusinessType?> =
        moshi.adapter(BusinessType::class.java, emptySet(), "businessType")

    /**
     * Required fields start as null so that an absent key can be reported by missingProperty after
     * the object ends, while an explicit JSON null is rejected earlier by unexpectedNull. For
     * example, an object with only address and terms reaches the end with claimedAccountId still
     * null and throws for claimed_account_id.
     */
    override fun fromJson(reader: JsonReader): CreateInstantCardAccountRequest {
        var address: UpdateAddressCodeRequest? = null
        var claimedAccountId: String? = null
        var terms: List<TermRequest>? = null
        var birthdate: String? = null
        var accountType: CardType? = null
        var businessType: BusinessType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = addressAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "address", "address", reader)
                }

                1 -> {
                    claimedAccountId = claimedAccountIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "claimedAccountId", "claimed_account_id", reader)
                }

                2 -> {
                    terms = termsAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms", reader)
                }

                // Optional fields accept either an absent key or a JSON null, and both leave the
                // property null.
                3 -> birthdate = birthdateAdapter.fromJson(reader)

                4 -> accountType = accountTypeAdapter.fromJson(reader)

                5 -> businessType = businessTypeAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateInstantCardAccountRequest(
            address = address ?: throw missingProperty("address", "address", reader),
            claimedAccountId = claimedAccountId
                ?: throw missingProperty("claimedAccountId", "claimed_account_id", reader),
            terms = terms ?: throw missingProperty("terms", "terms", reader),
            birthdate = birthdate,
            accountType = accountType,
            businessType = businessType
        )
    }

    /**
     * Null birthdate, accountType or businessType values are still passed to their adapters under
     * their keys, so how those keys appear depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: CreateInstantCardAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("claimed_account_id")
        claimedAccountIdAdapter.toJson(writer, value_.claimedAccountId)
        writer.name("terms")
        termsAdapter.toJson(writer, value_.terms)
        writer.name("birthdate")
        birthdateAdapter.toJson(writer, value_.birthdate)
        writer.name("account_type")
        accountTypeAdapter.toJson(writer, value_.accountType)
        writer.name("business_type")
        businessTypeAdapter.toJson(writer, value_.businessType)
        writer.endObject()
    }

    /**
     * The capacity of 53 is the exact length of the result: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 31 for the class name.
     */
    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter")
            append("(")
            append("CreateInstantCardAccountRequest")
            append(")")
        }
}
