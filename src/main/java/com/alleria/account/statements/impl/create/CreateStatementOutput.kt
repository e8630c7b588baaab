/*
 * Holds the two results the create-statement screen can return: a plain back request, or chosen
 * dates plus flags. Both are CreateStatementViewState, so the coordinator's result listener cast
 * accepts either.
 */
package com.alleria.account.statements.impl.create

import android.os.Parcel

sealed interface CreateStatementOutput : CreateStatementViewState {

    data object PopBackStack : CreateStatementOutput {
        @JvmField
        val CREATOR = KindParcelCreator(17)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Has no fields, so it writes a single 1 to the parcel.
            dest.writeInt(1)
        }

        /**
         * Gives a fixed name when the object is printed or logged.
         */
        override fun toString(): String {
            return "PopBackStack"
        }
    }

    /**
     * The dates travel as strings, not LocalDate; the flags echo the screen's input.
     */
    data class FinishWithResult(
        val startDate: String,
        val endDate: String,
        val fromDeepLink: Boolean,
        val isBusiness: Boolean
    ) : CreateStatementOutput {
        companion object {
            @JvmField
            val CREATOR = KindParcelCreator(16)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the two date strings first, then the flags as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(startDate)
            dest.writeString(endDate)
            dest.writeInt(if (fromDeepLink) 1 else 0)
            dest.writeInt(if (isBusiness) 1 else 0)
        }
    }
}
