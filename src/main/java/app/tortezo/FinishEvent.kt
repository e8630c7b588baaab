/*
 * Wraps a TorteZoCoordinatorOutput as a coordinator action. Its equality, hash and text form all
 * come from that output alone, so two events with equal outputs compare equal.
 */
package app.tortezo

import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput

class FinishEvent(
    val output: TorteZoCoordinatorOutput,
) : CoordinatorAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FinishEvent) {
            return false
        }
        return output == other.output
    }

    override fun hashCode(): Int {
        return output.hashCode()
    }

    override fun toString(): String {
        return "Finish(output=$output)"
    }
}
