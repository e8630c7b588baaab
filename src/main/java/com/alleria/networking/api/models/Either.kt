/*
 * Sealed base type with two covariant type parameters, kept by @Keep.
 */
package com.alleria.networking.api.models

import androidx.annotation.Keep

@Keep
sealed class Either<out S, out F> {
    companion object
}
