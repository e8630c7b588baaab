package com.alleria.navigation.api.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * Present and Push share the same exitAnim and popEnterAnim and differ only in their enter and pop
 * exit animations.
 */
data object Present : app.navigation.sheet.AnimationType(
    enterAnim = 2130772026,
    popExitAnim = 2130772025,

    exitAnim = 2130772024,
    popEnterAnim = 2130772024,
) {
    /**
     * Index 6 must stay distinct from Custom's 5 and Push's 7 inside NavigationParcelCreator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Present> = app.contract.NavigationParcelCreator(6)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
