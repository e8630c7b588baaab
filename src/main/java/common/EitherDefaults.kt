package common

import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

/** The success value, or [default] for a failure. */
fun <S, F> Either<S, F>.getOrDefault(default: S): S = when (this) {
    is Success -> value
    is Failure -> default
}
