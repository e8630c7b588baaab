package com.alleria.wallet.atm.impl.locator

import android.os.Parcelable
import app.atm.locator.AtmMarker
import com.alleria.models.api.mastercard.Atm
import kotlinx.parcelize.Parcelize

/**
 * Outer class only namespaces SelectedAtm; a null distanceString means no distance is shown for
 * that marker.
 */
class AtmClusterItem {
    @Parcelize
    data class SelectedAtm(
        @get:JvmName("atm") val atm: Atm,
        val distanceString: String?,
    ): AtmMarker(), Parcelable {
        // AtmMarker is Java: its abstract getAtm() is implemented here, as a Kotlin property
        // cannot override a Java getter.
        override fun getAtm(): Atm = atm
    }
}
