/*
 * Rebuilds a check deposit output from a Parcel, choosing the result by the variant fixed at
 * construction.
 */
package checkdeposit.impl

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput

/** Parcel creator for the check deposit outputs: [variant] 0 yields CloseClicked, any other value ContinueClicked. */
class CheckDepositOutputCreator(val variant: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any =
        when (variant) {
            0 -> {
                // Reads and drops one int; the returned object is a singleton, so nothing read
                // from the parcel is kept.
                parcel.readInt()
                CheckDepositOutput.CloseClicked
            }
            else -> {
                parcel.readInt()
                CheckDepositOutput.ContinueClicked
            }
        }

    /**
     * The element type follows the variant: variant 0 with size 3 gives three null CloseClicked
     * slots.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (variant) {
            0 -> arrayOfNulls<CheckDepositOutput.CloseClicked>(size)
            else -> arrayOfNulls<CheckDepositOutput.ContinueClicked>(size)
        }
}
