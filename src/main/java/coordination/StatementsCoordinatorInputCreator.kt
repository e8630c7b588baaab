package coordination

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput

/** Reads a StatementsCoordinatorInput in the order its writeToParcel wrote it. */
class StatementsCoordinatorInputCreator : Parcelable.Creator<StatementsCoordinatorInput> {
    override fun createFromParcel(parcel: Parcel) = StatementsCoordinatorInput(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<StatementsCoordinatorInput?> = arrayOfNulls(size)
}
