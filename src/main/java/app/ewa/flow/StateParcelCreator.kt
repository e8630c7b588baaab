package app.ewa.flow

import android.os.Parcel
import android.os.Parcelable
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus.HasAccount
import com.alleria.ewa.core.impl.coordinator.WalletStatus.NoAccount

/**
 * Parcel creator shared by the coordinator state types, selected by [kind].
 */
class StateParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Read order must match the write order of each type exactly, or later fields are read from
     * the wrong offsets.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> DirectDepositNotVerified(parcel.readInt(), parcel.readString(), parcel.readString())
            1 -> {
                // The int is read and discarded so the parcel position stays aligned for this
                // singleton.
                parcel.readInt()
                DirectDepositVerified
            }

            2 -> EwaCoordinatorStateHolder(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
            )

            3 -> {
                parcel.readInt()
                HasAccount
            }

            else -> NoAccount(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }
    }

    /**
     * Typed arrays are cast to Array<Any?> because the creator is declared over Any.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<DirectDepositNotVerified>(size)
            1 -> arrayOfNulls<DirectDepositVerified>(size)
            2 -> arrayOfNulls<EwaCoordinatorStateHolder>(size)
            3 -> arrayOfNulls<HasAccount>(size)
            else -> arrayOfNulls<NoAccount>(size)
        } as Array<Any?>
    }
}
