/*
 * Groups two parcelable deep-link wrappers, each holding one string that writeToParcel writes as
 * its only parcel field. Reading a wrapper back is left to the NavigationParcelCreator in its
 * companion.
 */
package com.alleria.applaunch.api

import android.os.Parcel
import app.base.BaseParcelable
import app.contract.NavigationParcelCreator

sealed class DeepLinkPayload {
    data class UnknownDeepLink(val rawPayload: String) : BaseParcelable() {
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(rawPayload)
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = NavigationParcelCreator(4)
        }
    }

    data class DeepLinkPathJson(val uriAsString: String) : BaseParcelable() {
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(uriAsString)
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = NavigationParcelCreator(3)
        }
    }
}
