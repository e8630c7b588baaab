/*
 * Rebuilds savings coordinator objects from a Parcel, choosing the type from the kind given at
 * construction. Each field is read in a fixed order, which has to match the order it was written
 * in. Booleans travel as ints, where any nonzero value means true.
 */
package app.savings.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder

// kind 0 creates SavingsCoordinatorInput, any other kind creates SavingsCoordinatorStateHolder.
internal class SavingsParcelCreator(private val kind: Int) : Parcelable.Creator<Parcelable> {
    override fun createFromParcel(parcel: Parcel): Parcelable = when (kind) {
        // A null card account makes !! throw NullPointerException for both types, while the state
        // holder accepts a null goal.
        0 -> SavingsCoordinatorInput(
            parcel.readParcelable<CardAccount>(SavingsCoordinatorInput::class.java.classLoader)!!,
            parcel.readInt() != 0,
        )

        else -> SavingsCoordinatorStateHolder(
            parcel.readInt() != 0,
            parcel.readParcelable<SavingsGoal>(SavingsCoordinatorStateHolder::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable<CardAccount>(SavingsCoordinatorStateHolder::class.java.classLoader)!!,
        )
    }

    override fun newArray(size: Int): Array<out Parcelable?> = when (kind) {
        0 -> arrayOfNulls<SavingsCoordinatorInput>(size)
        else -> arrayOfNulls<SavingsCoordinatorStateHolder>(size)
    }
}
