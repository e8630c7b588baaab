package com.alleria.navigation.api.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * Push uses the same exit and pop enter animation as Present, with different enter and pop exit
 * animations.
 */
data object Push : app.navigation.sheet.AnimationType(
    enterAnim = 2130772000,
    popExitAnim = 2130772001,

    exitAnim = 2130772024,
    popEnterAnim = 2130772024,
){
    /**
     * Index 7 must stay distinct from the other NavigationParcelCreator indices.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Push> = app.contract.NavigationParcelCreator(7)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton only writes a presence marker
        dest.writeInt(1)
    }
}
