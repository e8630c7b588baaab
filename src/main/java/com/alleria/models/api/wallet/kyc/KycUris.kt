/*
 * Pairs two required URI strings into a parcelable value. writeToParcel writes standardUri and
 * then additionalDocumentationUri, and equals and hashCode use both in that same order.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcel
import android.os.Parcelable
import shared.WalletParcelCreator

class KycUris(val standardUri: String, val additionalDocumentationUri: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this@KycUris.standardUri)
        dest.writeString(this@KycUris.additionalDocumentationUri)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycUris) return false
        if (standardUri != other.standardUri) return false
        if (additionalDocumentationUri != other.additionalDocumentationUri) return false
        return true
    }

    /**
     * Example: the strings "a" and "b" hash to 97 and 98, giving 31*97 + 98 = 3105; swapping the
     * two URIs gives 31*98 + 97 = 3135, so the order matters.
     */
    override fun hashCode(): Int {
        var target = standardUri.hashCode()
        target = 31 * target + additionalDocumentationUri.hashCode()
        return target
    }

    override fun toString(): String =
            "KycUris(standardUri=" + standardUri + ", additionalDocumentationUri=" +
                    additionalDocumentationUri + ")"
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<KycUris> =
                WalletParcelCreator(6) as Parcelable.Creator<KycUris>
    }
}
