/*
 * Results the RaltaRel screen can send; only Continue carries data, the chosen address, while
 * CloseClicked and BackClicked are parcelable objects without fields.
 */
package com.alleria.account.updateaddress.impl.raltarel

import android.os.Parcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

sealed interface RaltaRelOutput : app.dialog.state.ParcelableEvent {

    @Parcelize
    data class Continue(val selectedAddress: Address) : RaltaRelOutput

    @Parcelize
    data object CloseClicked : RaltaRelOutput

    @Parcelize
    data object BackClicked : RaltaRelOutput
}
