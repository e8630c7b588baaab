/*
 * Parcelable.Creator that rebuilds one of two coordinator classes, chosen by the creatorType fixed
 * at construction. newArray uses the same split so array element types match.
 */
package app.syvivia

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorInput
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorStateHolder

/**
 * Creator type 0 builds SyviViaCoordinatorInput; any other value builds the state holder, so
 * there is no invalid type.
 */
class SyviViaParcelCreator(private val creatorType: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (creatorType) {
            0 -> { SyviViaCoordinatorInput(parcel.readInt() != 0) }
            else -> { SyviViaCoordinatorStateHolder(parcel.readInt() != 0, parcel.readString()) }
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (creatorType) {
            0 -> { arrayOfNulls<SyviViaCoordinatorInput>(size) }
            else -> { arrayOfNulls<SyviViaCoordinatorStateHolder>(size) }
        }
    }

}
