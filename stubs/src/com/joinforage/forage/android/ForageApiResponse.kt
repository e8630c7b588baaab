// Stand-in for the Forage SDK's response type (com.joinforage:forage-android is not served by Maven Central).
package com.joinforage.forage.android

/** A Forage call's answer: its JSON body, or its errors. */
sealed class ForageApiResponse<out T> {
    data class Success<out T>(val data: T) : ForageApiResponse<T>()
    data class Failure(val errors: List<ForageError>) : ForageApiResponse<Nothing>()
}

/** One error of a failed Forage call. */
data class ForageError(val httpStatusCode: Int, val code: String, val message: String)
