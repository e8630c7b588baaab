package com.alleria.networking.api.models

import androidx.annotation.Keep

/**
 * The success side of an [Either], holding the value.
 */
@Keep
open class Success<out S>(open val value: S) : Either<S, Nothing>() {
    override fun equals(other: Any?): Boolean = other is Success<*> && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success(value=$value)"
}
