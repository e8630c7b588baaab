package app.util

import app.model.Outcome
import app.user.JwtPayload

/** Reading a parsed JWT's result. */
object JwtResults {
    /** The payload of a parsed JWT; a failed parse throws its error. */
    fun unwrap(result: Outcome): JwtPayload =
        when (result) {
            is Outcome.Success -> result.value as JwtPayload
            is Outcome.Failure -> throw result.error
        }
}
