package com.alleria.navigation.api.configuration

import android.os.Parcel
import android.os.Parcelable

data class Custom(
    override val enterAnim: Int,
    override val exitAnim: Int,
    override val popEnterAnim: Int,
    override val popExitAnim: Int,
    val exitTransitionRes: Int,
) : app.navigation.sheet.AnimationType(enterAnim, exitAnim, popEnterAnim, popExitAnim) {

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the read order in NavigationParcelCreator(5), or the
     * animations come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(enterAnim)
        dest.writeInt(exitAnim)
        dest.writeInt(popEnterAnim)
        dest.writeInt(popExitAnim)
        // exitTransitionRes is written last, after the four inherited animation ids.
        dest.writeInt(exitTransitionRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Custom> = app.contract.NavigationParcelCreator(5)
    }
}
