/*
 * Reads the response's card object, which must contain "pull" and "push" objects, and writes them
 * back in that order. Each member goes to the adapter Moshi supplies for Pull or Push, and each of
 * those types holds a single enabled boolean. fromJson loops over the keys in any order, skipping
 * unknown ones. A JSON null throws during reading. After endObject, an absent pull is reported
 * before an absent push.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardResponse_CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayQueryCardResponse.Card>() {

    /**
     * 0 for "pull", 1 for "push", and -1 for other keys.
     */
    private val options: Options = Options.of("pull", "push")
    private val pullAdapter: JsonAdapter<TabaPayQueryCardResponse.Card.Pull> =
        moshi.adapter(TabaPayQueryCardResponse.Card.Pull::class.java, emptySet(), "pull")
    private val pushAdapter: JsonAdapter<TabaPayQueryCardResponse.Card.Push> =
        moshi.adapter(TabaPayQueryCardResponse.Card.Push::class.java, emptySet(), "push")

    /**
     * Example: {"push":{"enabled":true},"pull":{"enabled":false}} yields a Card with pull.enabled
     * = false and push.enabled = true. Dropping "pull" throws a missing-property error after the
     * object has been fully read.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardResponse.Card {
        var pullNullable: TabaPayQueryCardResponse.Card.Pull? = null
        var pushNullable: TabaPayQueryCardResponse.Card.Push? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pullNullable = pullAdapter.fromJson(reader)
                    if (pullNullable == null) {
                        throw Util.unexpectedNull("pull", "pull", reader)
                    }
                }
                1 -> {
                    pushNullable = pushAdapter.fromJson(reader)
                    if (pushNullable == null) {
                        throw Util.unexpectedNull("push", "push", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val pull = pullNullable ?: throw Util.missingProperty("pull", "pull", reader)
        val push = pushNullable ?: throw Util.missingProperty("push", "push", reader)
        return TabaPayQueryCardResponse.Card(pull = pull, push = push)
    }

    /**
     * Pull and push are written unconditionally, because both properties are non-null.
     */
    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardResponse.Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pull")
        pullAdapter.toJson(writer, value.pull)
        writer.name("push")
        pushAdapter.toJson(writer, value.push)
        writer.endObject()
    }

    /**
     * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "TabaPayQueryCardResponse.Card" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse.Card").append(')') }
}
