package app.network.interceptors

/**
 * Reads the token out of an Authorization header value ("Bearer <token>"); null when no token is
 * left.
 */
fun String.stripBearer(): String? =
    trim().removePrefix("Bearer").trim().takeIf { it.isNotEmpty() }
