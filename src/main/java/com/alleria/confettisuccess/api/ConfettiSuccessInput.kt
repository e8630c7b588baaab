/*
 * Holds the image, labels and tag that set up the confetti success screen, and writes them into a
 * Parcel as a ParcelableState. writeToParcel writes the fields in declaration order, so adding,
 * removing or reordering a field also means changing the reading side, which must consume them in
 * that same sequence.
 */
package com.alleria.confettisuccess.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.parcel2.LabelProvider
import app.callbacks.ScreenParcelCreator
import app.dialog.state.ParcelableState

data class ConfettiSuccessInput(
    @DrawableRes val imageRes: Int = 2131231202,
    val title: LabelProvider,
    val message: LabelProvider,
    val message2: LabelProvider? = null,
    val buttonText: LabelProvider,
    val tag: String = "",
) : ParcelableState {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.imageRes)
        dest.writeParcelable(this.title, flags)
        dest.writeParcelable(this.message, flags)
        // message2 is the only nullable label; writeParcelable also accepts null here, so the slot
        // is written either way.
        dest.writeParcelable(this.message2, flags)
        dest.writeParcelable(this.buttonText, flags)
        // tag defaults to an empty string and is sent back unchanged in ContinueClicked, so a
        // caller showing several such screens can tell which one answered.
        dest.writeString(this.tag)
    }

    companion object {
        // Shared creator; the index selects the type it creates
        @JvmField
        val CREATOR: Parcelable.Creator<ConfettiSuccessInput> = ScreenParcelCreator(17) as Parcelable.Creator<ConfettiSuccessInput>
    }
}
