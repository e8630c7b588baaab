package com.alleria.androidextensions.api.util

import app.parcel2.LabelProvider
import content.ParcelCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui5.StringResolver

data class `StringOrResValue$ResValue`(
		val value: Int,
		val formatArgsList: List<LabelProvider> = emptyList(),
		val pluralsQuantity: Int? = null,

): LabelProvider
{
	// Each id becomes a nested resource value with no arguments and no plural quantity.
	constructor(
		formatArgsResIds: IntArray,
		value: Int,
	): this(
		value = value,
		formatArgsList = formatArgsResIds.map { `StringOrResValue$ResValue`(
			value = it,
			formatArgsList = emptyList(),
			pluralsQuantity = null
	) },
	)

	// Plain strings are wrapped as string values; value is named after the vararg, so callers must
	// pass it by name.
	constructor(
		vararg formatArgs: String,
		value: Int,
	): this(
		value = value,
		formatArgsList = formatArgs.map { `StringOrResValue$StringValue`(it) },
	)

	override fun describeContents(): Int = 0

	override fun asString(context: Context): String = StringResolver.resolve(this, context)

	public companion object
	{
		@JvmField
		public val CREATOR: Parcelable.Creator<`StringOrResValue$ResValue`> = ParcelCreator(0)
	}

	// Layout: resource id, argument count, each argument, then the plural presence flag and
	// quantity. Two args and quantity 3 write id, 2, arg, arg, 1, 3.
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		with(dest)
		{
			writeInt(value)
			writeInt(formatArgsList.size)
			for (formatArg in formatArgsList)
			{
				writeParcelable(formatArg, flags)
			}
			// Presence flag, then the value when there is one.
			if (pluralsQuantity == null)
			{
				writeInt(0)
			} else
			{
				writeInt(1)
				writeInt(pluralsQuantity)
			}
		}
	}
}
