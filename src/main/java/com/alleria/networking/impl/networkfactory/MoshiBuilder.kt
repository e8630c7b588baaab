/*
 * Registers adapters, factories and enum adapters with fallbacks on a wrapped Moshi.Builder; every
 * method adds to that builder and returns this wrapper so calls can be chained.
 */
package com.alleria.networking.impl.networkfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type
import kotlin.reflect.KClass

class MoshiBuilder internal constructor(
    private val builder: Moshi.Builder,
) {
    fun <T> add(type: Type, jsonAdapter: JsonAdapter<T>) = builder.add(type, jsonAdapter).let { this }

    fun add(adapter: JsonAdapter.Factory) = builder.add(adapter).let { this }

    fun add(adapter: Any) = builder.add(adapter).let { this }

    /**
     * With nullSafe true, a JSON null reads as null and a null value writes as null, without
     * reaching the enum adapter.
     */
    fun <T : Enum<T>> addEnum(
        type: KClass<T>,
        fallbackValue: T,
        nullSafe: Boolean = false,
    ): MoshiBuilder {
        // Unknown enum values fall back to fallbackValue.
        val adapter = EnumJsonAdapter.create(type.java).withUnknownFallback(fallbackValue)
            .let { if (nullSafe) it.nullSafe() else it }
        return builder.add(type.java, adapter).let { this }
    }
}
