package com.alleria.networking.impl.adapters

import com.squareup.moshi.JsonQualifier

/**
 * JSON qualifier marking fields whose `null` values are serialized
 * instead of omitted.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
