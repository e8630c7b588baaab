package com.alleria.androidextensions.api.util

import app.parcel2.LabelProvider
import content.ParcelCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui5.StringResolver

data class `StringOrResValue$StringValue`(
		val value: String,
):LabelProvider
{
	override fun describeContents(): Int = 0

	override fun asString(context: Context): String = StringResolver.resolve(this, context)

	public companion object
	{
		@JvmField
		public val CREATOR: Parcelable.Creator<`StringOrResValue$StringValue`> = ParcelCreator(1)
	}

	// Only the string is written, with no flag or length prefix of its own.
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeString(value)
	}
}
