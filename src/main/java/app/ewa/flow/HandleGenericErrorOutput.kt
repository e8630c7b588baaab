package app.ewa.flow

import com.alleria.generic.api.error.GenericErrorOutput

/**
 * A coordinator effect that forwards the output from the generic error target.
 */
internal data class HandleGenericErrorOutput(
    val output: GenericErrorOutput?
) : BlockerEffect
