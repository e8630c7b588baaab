package com.alleria.account.statements.impl.create

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * Reads back the create-statement parcelables, each in the order its writeToParcel wrote it:
 * 15 CreateStatementInput, 16 CreateStatementOutput.FinishWithResult, 17 CreateStatementOutput.PopBackStack,
 * 18 CreateStatementStateHolder.
 */
class KindParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        15 -> CreateStatementInput(fromDeepLink = parcel.readInt() != 0, isBusiness = parcel.readInt() != 0)
        16 -> CreateStatementOutput.FinishWithResult(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        17 -> CreateStatementOutput.PopBackStack.also { parcel.readInt() }
        else -> CreateStatementStateHolder(
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDate?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
