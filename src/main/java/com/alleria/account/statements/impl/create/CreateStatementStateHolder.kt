/*
 * Holds the dates chosen on the create-statement screen, which can be null until picked, together
 * with the deep-link and business flags, as a parcelable dialog type.
 */
package com.alleria.account.statements.impl.create

import android.os.Parcel
import app.dialog.state.DialogType
import java.time.LocalDate

data class CreateStatementStateHolder(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val fromDeepLink: Boolean = false,
    val isBusiness: Boolean = false
) : DialogType {

    companion object {
        @JvmField
        val CREATOR = KindParcelCreator(18)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each LocalDate goes in as a Serializable, a null date included, and the two flags follow
        // as 1 or 0.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeInt(if (fromDeepLink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
    }
}
