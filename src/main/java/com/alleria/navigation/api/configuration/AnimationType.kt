package com.alleria.navigation.api.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * How a screen enters and leaves: four animation resources, for enter, exit, pop enter and pop exit.
 */
sealed class AnimationType(
    open val enterAnim: Int,
    open val exitAnim: Int,
    open val popEnterAnim: Int,
    open val popExitAnim: Int,
) : Parcelable {

    data class Custom(
        override val enterAnim: Int,
        override val exitAnim: Int,
        override val popEnterAnim: Int,
        override val popExitAnim: Int,
        val exitTransitionRes: Int,
    ) : AnimationType(enterAnim, exitAnim, popEnterAnim, popExitAnim) {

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
            val CREATOR: Parcelable.Creator<Custom> = app.contract.NavigationParcelCreator(5) as Parcelable.Creator<Custom>
        }
    }

    /**
     * Present and Push share the same exitAnim and popEnterAnim and differ only in their enter and pop
     * exit animations.
     */
    data object Present : AnimationType(
        enterAnim = 2130772026,
        popExitAnim = 2130772025,

        exitAnim = 2130772024,
        popEnterAnim = 2130772024,
    ) {
        /**
         * Index 6 must stay distinct from Custom's 5 and Push's 7 inside NavigationParcelCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Present> = app.contract.NavigationParcelCreator(6) as Parcelable.Creator<Present>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }

    /**
     * Push uses the same exit and pop enter animation as Present, with different enter and pop exit
     * animations.
     */
    data object Push : AnimationType(
        enterAnim = 2130772000,
        popExitAnim = 2130772001,

        exitAnim = 2130772024,
        popEnterAnim = 2130772024,
    ){
        /**
         * Index 7 must stay distinct from the other NavigationParcelCreator indices.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Push> = app.contract.NavigationParcelCreator(7) as Parcelable.Creator<Push>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }
}
