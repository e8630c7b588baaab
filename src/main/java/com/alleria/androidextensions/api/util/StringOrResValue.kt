package com.alleria.androidextensions.api.util

import app.parcel2.LabelProvider
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * Text shown to the user: either a plain string or a string resource with its format arguments,
 * resolved against a Context only when shown, so it can travel in a Parcel.
 */
sealed class StringOrResValue : LabelProvider
{
	/** The text, resolved against [context]. */
	abstract fun asString(context: Context): String

	override fun resolveLabel(ctx: Context): String = asString(ctx)

	data class ResValue(
			val value: Int,
			val formatArgsList: List<LabelProvider> = emptyList(),
			val pluralsQuantity: Int? = null,

	): StringOrResValue()
	{
		// Each id becomes a nested resource value with no arguments and no plural quantity.
		constructor(
			formatArgsResIds: IntArray,
			value: Int,
		): this(
			value = value,
			formatArgsList = formatArgsResIds.map { ResValue(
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
			formatArgsList = formatArgs.map { StringValue(it) },
		)

		override fun describeContents(): Int = 0

		override fun asString(context: Context): String
		{
			// Arguments are resolved first; a plural quantity picks the plural form of the resource.
			val args = formatArgsList.map { it.resolveLabel(context) }.toTypedArray<Any>()
			return when
			{
				pluralsQuantity != null -> context.resources.getQuantityString(value, pluralsQuantity, *args)
				args.isEmpty() -> context.getString(value)
				else -> context.getString(value, *args)
			}
		}

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<ResValue> = StringOrResValueCreator(0) as Parcelable.Creator<ResValue>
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

	data class StringValue(
			val value: String,
	): StringOrResValue()
	{
		override fun describeContents(): Int = 0

		override fun asString(context: Context): String = value

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<StringValue> = StringOrResValueCreator(1) as Parcelable.Creator<StringValue>
		}

		// Only the string is written, with no flag or length prefix of its own.
		override fun writeToParcel(dest: Parcel, flags: Int)
		{
			dest.writeString(value)
		}
	}
}
