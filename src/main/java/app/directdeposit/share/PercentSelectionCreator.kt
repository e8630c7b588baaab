/*
 * Rebuilds the percent-selection screen's parcelable types from a Parcel, with the constructor's
 * flag picking which one: 0 gives the input, 1 to 4 give the four outputs, and any other value
 * gives the state holder. newArray branches on the same values.
 */
package app.directdeposit.share

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder

public class PercentSelectionCreator(
    private val flag: Int,
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (flag) {
        // A nullable int is stored as a marker followed by a value, here and in the state-holder
        // branch. A marker of 0 gives null and nothing more is read, so [1, 75] yields 75 and [0]
        // yields null.
        0 -> PercentSelectionInput(
            if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
        )

        1 -> {
            // These outputs carry no data, but one int is still read so that the read position
            // moves past it.
            parcel.readInt()
            PercentSelectionOutput.BackClicked
        }

        2 -> {
            parcel.readInt()
            PercentSelectionOutput.CloseClicked
        }

        3 -> {
            parcel.readInt()
            PercentSelectionOutput.EnterSpecificAmountClicked
        }

        4 -> PercentSelectionOutput.Finish(
            parcel.readInt(),
        )

        else -> PercentSelectionStateHolder(
            if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
        )
    }

    override fun newArray(size: Int): Array<out Any?> = when (flag) {
        0 -> arrayOfNulls<PercentSelectionInput>(size)
        1 -> arrayOfNulls<PercentSelectionOutput.BackClicked>(size)
        2 -> arrayOfNulls<PercentSelectionOutput.CloseClicked>(size)
        3 -> arrayOfNulls<PercentSelectionOutput.EnterSpecificAmountClicked>(size)
        4 -> arrayOfNulls<PercentSelectionOutput.Finish>(size)
        else -> arrayOfNulls<PercentSelectionStateHolder>(size)
    }
}
