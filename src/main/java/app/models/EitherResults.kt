package app.models

/** The app's name for the success side of [com.alleria.networking.api.models.Either]. */
typealias Success<S> = com.alleria.networking.api.models.Success<S>

/** The app's name for the failure side of [com.alleria.networking.api.models.Either]. */
typealias Failure<F> = com.alleria.networking.api.models.Failure<F>

/** A failed result carrying [error], under the name app.models.failure. */
fun <F> com.alleria.networking.api.models.Either.Companion.failure(error: F): com.alleria.networking.api.models.Either<Nothing, F> =
    com.alleria.networking.api.models.Failure(error)
