/*
 * Unchecked data-class exception whose message and cause also drive its equality.
 */
package com.alleria.networking.api.models

import androidx.annotation.Keep

@Keep
data class GenericException(
    override val message: String?,
    override val cause: Throwable? = null,
) : RuntimeException(message, cause)
