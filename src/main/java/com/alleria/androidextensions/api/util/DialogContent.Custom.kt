package com.alleria.androidextensions.api.util

import parcel.ParcelCreator
import app.parcel2.AccountOption
import app.parcel2.LabelProvider
import android.os.Parcel
import android.os.Parcelable

public data class `DialogContent$Custom`(
		val title: LabelProvider,
		val message: LabelProvider,
		override val message2: LabelProvider? = null,
		override val isMessage2Bold: Boolean = false,
		override val buttonText: LabelProvider? = null,
): AccountOption(
		message2 = message2,
		isMessage2Bold = isMessage2Bold,
		buttonText = buttonText,
)
{
	override fun describeContents(): Int = 0
	/**
	 * Fields are written in a fixed order: title, message, message2, the bold flag as 1 or 0, then
	 * buttonText. A reader must consume them in the same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeParcelable(title, flags)
		dest.writeParcelable(message, flags)
		dest.writeParcelable(message2, flags)
		dest.writeInt(if (isMessage2Bold) 1 else 0)
		dest.writeParcelable(buttonText, flags)
	}

	override val name: String
		get() = `DialogContent$Custom`::class.java.simpleName

	public companion object
	{
		@JvmField
		public val CREATOR: Parcelable.Creator<`DialogContent$Custom`> = ParcelCreator(26)
	}
}
