/*
 * Wraps a ConfirmationOutput as a ConfirmationEffect so the effect handler can pass it to
 * sendOutput. Equality and hashing follow the wrapped output.
 */
package app.onboarding.ui

public class WithdrawSendOutput(
    public val output: ConfirmationOutput,
) : ConfirmationEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawSendOutput) return false

        if (output != other.output) return false

        return true
    }

    override fun hashCode(): Int {
        return output.hashCode()
    }

    override fun toString(): String {
        return "SendOutput(output=$output)"
    }
}
