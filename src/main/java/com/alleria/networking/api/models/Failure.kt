package com.alleria.networking.api.models

import androidx.annotation.Keep

/**
 * The failure side of an [Either], holding the error.
 */
@Keep
open class Failure<out F>(open val error: F) : Either<Nothing, F>() {
    override fun equals(other: Any?): Boolean = other is Failure<*> && other.javaClass == javaClass && other.error == error

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Failure(error=$error)"
}
