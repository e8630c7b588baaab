/*
 * Immutable view state for the percent screen, holding the chosen percent (which may be null) and
 * the list of label-value options. Equality and hashing use both fields.
 */
package app.directdeposit.share

import app.dialog.state.ViewState
import kotlinx.collections.immutable.ImmutableList

public class PercentSelectionViewState : ViewState {
    public final val percentages: ImmutableList<Pair<String, Int>>

    public final val selectedPercent: Int?

    public constructor(selectedPercent: Int?, percentages: ImmutableList<Pair<String, Int>>) {
        this.selectedPercent = selectedPercent
        this.percentages = percentages
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentSelectionViewState) return false

        if (selectedPercent != other.selectedPercent) return false
        if (percentages != other.percentages) return false

        return true
    }

    public override fun hashCode(): Int {
        var selectedPercent = this.selectedPercent
        val i: Int
        if (selectedPercent != null) {
            i = selectedPercent.hashCode()
        } else {
            i = 0
        }
        // A null percent hashes as 0. For 50, the result is 50 * 31 + percentages.hashCode(),
        // which is 1550 plus the list's hash.
        return i * 31 + percentages.hashCode()
    }

    public override fun toString(): String = "PercentSelectionViewState(selectedPercent=" + selectedPercent + ", percentages=" + percentages + ")"
}
