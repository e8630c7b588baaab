/*
 * Carries the coordinator's start-up input, an optional deep-link statement date and three flags,
 * as a Parcelable. Creating instances from a parcel is left to StatementsCoordinatorInputCreator.
 */
package com.alleria.account.statements.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import coordination.StatementsCoordinatorInputCreator

/**
 * With all defaults, there is no deep-link date and every flag is false.
 */
data class StatementsCoordinatorInput(
    val statementDateFromDeepLink: String? = null,
    val isCreateStatementDeepLink: Boolean = false,
    val isBusiness: Boolean = false,
    val isStatementsListDeepLink: Boolean = false
) : ParcelableState {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatementsCoordinatorInput> = StatementsCoordinatorInputCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the date, then each flag as 1 or 0, in declaration order. The creator must read the
     * values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.statementDateFromDeepLink)
        dest.writeInt(if (this.isCreateStatementDeepLink) 1 else 0)
        dest.writeInt(if (this.isBusiness) 1 else 0)
        dest.writeInt(if (this.isStatementsListDeepLink) 1 else 0)
    }
}
