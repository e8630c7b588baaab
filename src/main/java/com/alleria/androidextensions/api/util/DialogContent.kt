package com.alleria.androidextensions.api.util

import app.parcel2.LabelProvider
import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.R

/**
 * What an app dialog shows: a title, a message and, for custom dialogs, a second message and a
 * button text. It travels in a Parcel to the dialog fragment that shows it.
 */
sealed class DialogContent(
	open val message2: LabelProvider? = null,
	open val isMessage2Bold: Boolean = false,
	open val buttonText: LabelProvider? = null,
) : Parcelable
{
	/** A name for the dialog, used when it is logged or tracked. */
	abstract val name: String

	/** A plain-text line under the name, where the content has one without a Context. */
	open val subtitle: String?
		get() = null

	public data class Custom(
			val title: LabelProvider,
			val message: LabelProvider,
			override val message2: LabelProvider? = null,
			override val isMessage2Bold: Boolean = false,
			override val buttonText: LabelProvider? = null,
	): DialogContent(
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
			get() = Custom::class.java.simpleName

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<Custom> = DialogContentCreator(26) as Parcelable.Creator<Custom>
		}
	}

	data class Error(
			val title: LabelProvider? = null,
			val message: LabelProvider? = null,
			val responseCode: Int? = null,
	): DialogContent() {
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
					is StringOrResValue.StringValue ->
					{
						message.value
					}
					else ->
					{
						Error::class.java.simpleName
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
					is StringOrResValue.StringValue ->
				{
					message.value
				}
					else -> null
				}
			}

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<Error> = DialogContentCreator(27) as Parcelable.Creator<Error>
		}
	}

	data class GenericError(
		val title: StringOrResValue.ResValue,
		val message: StringOrResValue.ResValue,
	): DialogContent()
	{
		override fun describeContents(): Int = 0

		/**
		 * Each part writes its own fields directly, with no class marker, so the reader must know both
		 * are resource values.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int)
		{
			title.writeToParcel(dest, flags)
			message.writeToParcel(dest, flags)
		}

		/**
		 * The no-argument form fills in the standard error title and message resources.
		 */
		public constructor(): this(
			title = StringOrResValue.ResValue(
				value = R.string.dialogs_error_title),
			message = StringOrResValue.ResValue(
				value = R.string.dialogs_error_msg))

		override val name: String
			get() = GenericError::class.java.simpleName

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<GenericError> = DialogContentCreator(28) as Parcelable.Creator<GenericError>
		}
	}

	public data class NoInternet(
	    val title: StringOrResValue.ResValue,
	    val message: StringOrResValue.ResValue,
	): DialogContent()
	{
		override fun describeContents(): Int = 0

		/**
		 * Each part writes its own fields directly, with no class marker, so the reader must know both
		 * are resource values.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int)
		{
			title.writeToParcel(dest, flags)
			message.writeToParcel(dest, flags)
		}

		/**
		 * The no-argument form fills in the standard no-internet title and message resources.
		 */
		public constructor(): this(
				title = StringOrResValue.ResValue(
						value = R.string.dialogs_no_internet_title),
				message = StringOrResValue.ResValue(
						value = R.string.dialogs_no_internet_msg))

		override val name: String
			get() = NoInternet::class.java.simpleName

		public companion object
		{
			@JvmField
			public val CREATOR: Parcelable.Creator<NoInternet> = DialogContentCreator(29) as Parcelable.Creator<NoInternet>
		}
	}
}
