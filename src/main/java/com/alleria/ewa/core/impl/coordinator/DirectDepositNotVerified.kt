/*
 * Carries an image resource id, title and message as a coordinator state and flattens them into a
 * Parcel in that order.
 */
package com.alleria.ewa.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable

import app.ewa.flow.EwaCoordinatorState
import app.ewa.flow.StateParcelCreator

data class DirectDepositNotVerified(
    val imageRes: Int,
    val title: String,
    val message: String
) : EwaCoordinatorState() {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DirectDepositNotVerified> =
            StateParcelCreator(0)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Parcel fields have no names, so a reader must consume imageRes, title, message in
            // exactly this order.
            writeInt(imageRes)
            writeString(title)
            writeString(message)
        }
    }

}
