package app.models

/** The app's name for the success side of [com.alleria.networking.api.models.Either]. */
typealias Success<S> = com.alleria.networking.api.models.Success<S>

/** The app's name for the failure side of [com.alleria.networking.api.models.Either]. */
typealias Failure<F> = com.alleria.networking.api.models.Failure<F>
