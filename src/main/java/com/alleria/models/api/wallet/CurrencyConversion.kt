package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * A card transaction made in another currency: the exchange rate, the amount in the original currency (in its minor units) and that currency's code.
 */
data class CurrencyConversion(
    val exchangeRate: Double,
    val originalAmount: Int,
    val currency: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in declaration order; ModelCreator(5) reads the fields back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(exchangeRate)
        dest.writeInt(originalAmount)
        dest.writeString(currency)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyConversion> = ModelCreator(5) as Parcelable.Creator<CurrencyConversion>
    }
}
