/*
 * Wraps a PercentSelectionOutput as a ComposeObserver so the view model can pass it to sendEffect.
 * Two wrappers are equal exactly when their outputs are equal.
 */
package app.directdeposit.share

import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput

public class PercentSendOutput(
    public val output: PercentSelectionOutput,
) : ComposeObserver {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentSendOutput) return false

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
