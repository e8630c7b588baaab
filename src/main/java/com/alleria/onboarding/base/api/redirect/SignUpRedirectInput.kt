/*
 * Carries the image, texts and button settings for the sign-up redirect screen and flattens them
 * into a Parcel by hand. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order, so adding, removing or moving a field means changing both.
 */
package com.alleria.onboarding.base.api.redirect

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.dialog.state.ParcelableState

data class SignUpRedirectInput(
    @DrawableRes val imageRes: Int?,
    val orgName: String,
    val headerText: String,
    val bulletTexts: List<String>,
    val redirectButtonText: String?,
    val logoUrl: String?,
    val showGetHelpButton: Boolean,
) : ParcelableState {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The nullable image id is written as a presence flag followed by the id only when
        // present. For example, null writes just 0, and 42 writes 1 and then 42.
        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }
        dest.writeString(orgName)
        dest.writeString(headerText)
        dest.writeStringList(bulletTexts)
        dest.writeString(redirectButtonText)
        dest.writeString(logoUrl)
        // The Boolean travels as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (showGetHelpButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpRedirectInput> =
            object : Parcelable.Creator<SignUpRedirectInput> {
                override fun createFromParcel(source: Parcel): SignUpRedirectInput {
                    var imageRes: Int? = null
                    if (source.readInt() != 0) {
                        imageRes = source.readInt()
                    }
                    return SignUpRedirectInput(
                        imageRes = imageRes,
                        orgName = source.readString() ?: "",
                        headerText = source.readString() ?: "",
                        bulletTexts = source.createStringArrayList() ?: listOf(),
                        redirectButtonText = source.readString(),
                        logoUrl = source.readString(),
                        showGetHelpButton = source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<SignUpRedirectInput?> = arrayOfNulls(size)
            }
    }
}
