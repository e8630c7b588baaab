/*
 * Parcelable input for the create-statement screen: a deep-link flag and a business flag, both
 * false by default.
 */
package com.alleria.account.statements.impl.create

import android.os.Parcel
import app.dialog.state.ParcelableState

data class CreateStatementInput(
    val fromDeepLink: Boolean = false,
    val isBusiness: Boolean = false
) : ParcelableState {

    companion object {
        @JvmField
        val CREATOR = KindParcelCreator(15)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes each flag as 1 or 0 in this order; reading must keep the same order.
        dest.writeInt(if (fromDeepLink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
    }
}
