package com.alleria.networking.api.models

/** An [Either] holding [value] as its success. */
fun <S> Either.Companion.success(value: S): Either<S, Nothing> = Success(value)

/** An [Either] holding [error] as its failure. */
fun <F> Either.Companion.failure(error: F): Either<Nothing, F> = Failure(error)

/** This result with its success value transformed; a failure is kept as it is. */
inline fun <S, F, R> Either<S, F>.map(transform: (S) -> R): Either<R, F> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}

/** The result of [transform] on the success value; a failure is kept as it is. */
inline fun <S, F, R> Either<S, F>.flatMap(transform: (S) -> Either<R, F>): Either<R, F> = when (this) {
    is Success -> transform(value)
    is Failure -> this
}
