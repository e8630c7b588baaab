package com.alleria.androidextensions.api.util

import parcel.ParcelCreator
import app.parcel2.AccountOption
import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.R

public data class `DialogContent$NoInternet`(
    val title: `StringOrResValue$ResValue`,
    val message: `StringOrResValue$ResValue`,
): AccountOption()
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
			title = `StringOrResValue$ResValue`(
					value = R.string.dialogs_no_internet_title),
			message = `StringOrResValue$ResValue`(
					value = R.string.dialogs_no_internet_msg))

	override val name: String
		get() = `DialogContent$NoInternet`::class.java.simpleName

	public companion object
	{
		@JvmField
		public val CREATOR: Parcelable.Creator<`DialogContent$NoInternet`> = ParcelCreator(29)
	}
}
