/*
 * Rebuilds coordinator state objects from a Parcel, with the integer kind choosing the type: 0
 * DirectDepositNotVerified, 1 DirectDepositVerified, 2 EwaCoordinatorStateHolder, 3 HasAccount,
 * and any other value NoAccount. Each kind reads its fields in a fixed order, so the parcel must
 * have been written in that same order. newArray uses the same mapping.
 */
package app.ewa.flow

import android.os.Parcel
import android.os.Parcelable
import com.alleria.ewa.core.impl.coordinator.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.DirectDepositVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus.HasAccount
import com.alleria.ewa.core.impl.coordinator.WalletStatus.NoAccount

/**
 * Parcel creator shared by the coordinator state types, selected by [kind].
 */
class StateParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The cast to T is unchecked, so a kind that does not match T fails only where the value
        // is later used.
        return (when (kind) {
            // Reads an int and then two strings, and a null string throws through the !! operator.
            0 -> DirectDepositNotVerified(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            1 -> {
                // The int is read and discarded to advance the parcel, and the single
                // DirectDepositVerified instance is returned.
                parcel.readInt()
                DirectDepositVerified
            }

            // Two ints become booleans, where nonzero means true, followed by three nested
            // parcelables loaded with this class's class loader.
            2 -> EwaCoordinatorStateHolder(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
            )

            3 -> {
                // As with kind 1, the int is skipped before returning the single HasAccount
                // instance.
                parcel.readInt()
                HasAccount
            }

            else -> NoAccount(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }) as T
    }

    /**
     * Typed arrays are cast to Array<T?>, the creator's own element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // The kind-to-type mapping here must stay in step with createFromParcel.
        return when (kind) {
            0 -> arrayOfNulls<DirectDepositNotVerified>(size)
            1 -> arrayOfNulls<DirectDepositVerified>(size)
            2 -> arrayOfNulls<EwaCoordinatorStateHolder>(size)
            3 -> arrayOfNulls<HasAccount>(size)
            else -> arrayOfNulls<NoAccount>(size)
        } as Array<T?>
    }
}
