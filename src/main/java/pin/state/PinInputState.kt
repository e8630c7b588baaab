/*
 * Immutable snapshot of PIN entry flags, with a validation error that may be null.
 */
package pin.state

import pin.validation.PinValidationError

internal data class PinInputState(
    val isEmpty: Boolean,
    val isValid: Boolean,
    val isComplete: Boolean,
    val validationError: PinValidationError?,
)
