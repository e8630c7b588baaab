package com.alleria.androidextensions.api.util

import parcel.ParcelCreator
import app.parcel2.AccountOption
import app.parcel2.LabelProvider
import android.os.Parcel
import android.os.Parcelable

data class `DialogContent$Error`(
		val title: LabelProvider? = null,
		val message: LabelProvider? = null,
		val responseCode: Int? = null,
): AccountOption() {
	/**
	 * A null responseCode is written as a single 0; a present one as 1 then the value, so 404
	 * writes 1, 404.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeParcelable(title, flags)
		dest.writeParcelable(message, flags)
		// Presence flag, then the value when there is one.
		if (responseCode == null)
		{
			dest.writeInt(0)
		} else
		{
			dest.writeInt(1)
			dest.writeInt(responseCode)
		}
	}

	override fun describeContents(): Int = 0

	override val name: String
		get()
		{
			// A plain string message becomes the name; a resource message falls back to the class
			// name.
			return when(message)
			{
				is `StringOrResValue$StringValue` ->
				{
					message.value
				}
				else ->
				{
					`DialogContent$Error`::class.java.simpleName
				}
			}
		}
	override val subtitle: String?
		get()
		{
			// Only a plain string message gives a subtitle, since a resource id needs a Context to
			// resolve.
			return when(message)
			{
				is `StringOrResValue$StringValue` ->
			{
				message.value
			}
				else -> null
			}
		}

	public companion object
	{
		@JvmField
		public val CREATOR: Parcelable.Creator<`DialogContent$Error`> = ParcelCreator(27)
	}
}
