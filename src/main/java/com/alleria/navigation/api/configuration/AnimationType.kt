package com.alleria.navigation.api.configuration

import android.os.Parcel
import android.os.Parcelable
import com.alleria.R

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
         * The field order here must match the read order in AnimationTypeCreator(5), or the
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
            val CREATOR: Parcelable.Creator<Custom> = AnimationTypeCreator(5) as Parcelable.Creator<Custom>
        }
    }

    /**
     * Present and Push share the same exitAnim and popEnterAnim and differ only in their enter and pop
     * exit animations.
     */
    data object Present : AnimationType(
        enterAnim = R.anim.slide_enter_animation_step_down,
        popExitAnim = R.anim.slide_exit_animation_step_down,

        exitAnim = R.anim.stay_in_place,
        popEnterAnim = R.anim.stay_in_place,
    ) {
        /**
         * Index 6 must stay distinct from Custom's 5 and Push's 7 inside AnimationTypeCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Present> = AnimationTypeCreator(6) as Parcelable.Creator<Present>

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
        enterAnim = R.anim.slide_in_right,
        popExitAnim = R.anim.slide_out_right,

        exitAnim = R.anim.stay_in_place,
        popEnterAnim = R.anim.stay_in_place,
    ){
        /**
         * Index 7 must stay distinct from the other AnimationTypeCreator indices.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Push> = AnimationTypeCreator(7) as Parcelable.Creator<Push>

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton only writes a presence marker
            dest.writeInt(1)
        }
    }
}

/**
 * The Parcel creator of [AnimationType]'s cases, under the kinds the app's merged navigation
 * creator (app.contract.NavigationParcelCreator) gives them: 5 Custom, 6 Present, 7 Push.
 */
internal class AnimationTypeCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The five ints are read in constructor order. Swapping any two changes the animation.
        5 -> AnimationType.Custom(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        // The singletons read back only their presence marker.
        6 -> AnimationType.Present.also { parcel.readInt() }
        else -> AnimationType.Push.also { parcel.readInt() }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        5 -> arrayOfNulls<AnimationType.Custom>(size)
        6 -> arrayOfNulls<AnimationType.Present>(size)
        else -> arrayOfNulls<AnimationType.Push>(size)
    }
}
