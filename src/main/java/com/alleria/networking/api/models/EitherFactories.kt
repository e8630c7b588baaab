package com.alleria.networking.api.models

/** An [Either] holding [value] as its success. */
fun <S> Either.Companion.success(value: S): Either<S, Nothing> = Success(value)

/** An [Either] holding [error] as its failure. */
fun <F> Either.Companion.failure(error: F): Either<Nothing, F> = Failure(error)
