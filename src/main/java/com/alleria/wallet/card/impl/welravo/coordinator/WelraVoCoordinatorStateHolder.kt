/*
 * Keeps the coordinator's business bins and its parsed card form data across parceling as a
 * DialogType. writeToParcel stores the bin list, then a 1 or 0 presence flag, then the form data
 * only when present. The Parcel constructor reads them in the same order and turns a 0 flag into
 * null.
 */
package com.alleria.wallet.card.impl.welravo.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.impl.welravo.CardFormData
import app.dialog.state.DialogType

data class WelraVoCoordinatorStateHolder(
    val businessBins: List<String> = emptyList(),
    val parsedFormData: CardFormData? = null
) : DialogType {
    constructor(parcel: Parcel) : this(
        mutableListOf<String>().apply {
            // readStringList fills the empty list created just above.
            parcel.readStringList(this)
        },
        if (parcel.readInt() > 0) {
            CardFormData.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(businessBins)
        parcel.writeInt(if (parsedFormData != null) 1 else 0)
        // When the data is null only the 0 flag is written, and the reader skips CardFormData in
        // that case.
        parsedFormData?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelraVoCoordinatorStateHolder> {
        override fun createFromParcel(parcel: Parcel): WelraVoCoordinatorStateHolder {
            return WelraVoCoordinatorStateHolder(parcel)
        }

        override fun newArray(size: Int): Array<WelraVoCoordinatorStateHolder?> {
            return arrayOfNulls(size)
        }
    }
}
