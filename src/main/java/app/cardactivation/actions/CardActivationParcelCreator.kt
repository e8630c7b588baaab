/*
 * Rebuilds coordinator input or saved coordinator state from a Parcel, with one creator instance
 * per kind value. Fields are read in a fixed order, so that order must match the order in which
 * these objects were written. A mismatch reads the wrong values.
 */
package app.cardactivation.actions

import com.alleria.models.api.wallet.cardactivation.CardActivationType
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorStateHolder

// Kind 0 reads a CardActivationCoordinatorInput, any other kind a CardActivationCoordinatorStateHolder
class CardActivationParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The activation type is cast to a non-null type, so a parcel holding null there throws. The
     * flag is stored as an int, with any nonzero value read as true, and the account, card and
     * string may be null.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Each read uses the class loader of the class being built, so the parcelable types it
        // contains can be resolved.
        0 -> CardActivationCoordinatorInput(
            parcel.readParcelable<CardActivationType>(
                CardActivationCoordinatorInput::class.java.classLoader
            ) as CardActivationType
        )

        else -> CardActivationCoordinatorStateHolder(
            parcel.readParcelable<CardActivationType>(
                CardActivationCoordinatorStateHolder::class.java.classLoader
            ) as CardActivationType,
            parcel.readInt() != 0,
            parcel.readParcelable<CardAccount>(CardActivationCoordinatorStateHolder::class.java.classLoader),
            parcel.readParcelable<Card>(CardActivationCoordinatorStateHolder::class.java.classLoader),
            parcel.readString()
        )
    }

    /**
     * Each array is created with its concrete element type and then cast to Array<Any?>. The
     * element type matches the class createFromParcel returns for the same kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<CardActivationCoordinatorInput>(size)
        else -> arrayOfNulls<CardActivationCoordinatorStateHolder>(size)
    } as Array<Any?>
}
