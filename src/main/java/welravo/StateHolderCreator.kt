/*
 * Parcelable creator that rebuilds a WelraVoCoordinatorStateHolder from a parcel.
 */
package welravo

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.impl.welravo.CardFormData
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorStateHolder

class StateHolderCreator : Parcelable.Creator<WelraVoCoordinatorStateHolder> {
    override fun createFromParcel(parcel: Parcel): WelraVoCoordinatorStateHolder {
        // Reads fields in write order: first a string list, which becomes empty if null, then an
        // int flag where 0 means no CardFormData follows.
        return WelraVoCoordinatorStateHolder(
            parcel.createStringArrayList() ?: emptyList(),
            if (parcel.readInt() == 0) null else CardFormData.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<WelraVoCoordinatorStateHolder?> {
        return arrayOfNulls(size)
    }
}
