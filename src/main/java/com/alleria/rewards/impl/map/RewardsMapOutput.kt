/*
 * Defines the events the rewards map screen sends to its caller: a clicked offer with the user
 * location, a request for online offers, and back. Every event is parcelable. ItemClicked writes
 * its two values and reads them back in the same order. The two objects write one int marker, and
 * their creators read it, discard it and return the single instance, so identity checks still hold
 * after unparcelling.
 */
package com.alleria.rewards.impl.map

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import com.google.android.gms.maps.model.LatLng
import app.rewards.model.Offer

sealed interface RewardsMapOutput : ParcelableEvent {

    data class ItemClicked(
        val item: Offer,
        val userLocation: LatLng
    ) : RewardsMapOutput {
        override fun describeContents(): Int = 0

        /**
         * The write order here, item and then userLocation, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with (dest) {
                writeParcelable(item, flags)
                writeParcelable(userLocation, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemClicked> = object : Parcelable.Creator<ItemClicked> {
                // Both reads use ItemClicked's class loader. The !! throws if a null was stored.
                override fun createFromParcel(parcel: Parcel): ItemClicked = ItemClicked(
                    item = parcel.readParcelable(ItemClicked::class.java.classLoader)!!,
                    userLocation = parcel.readParcelable(ItemClicked::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<ItemClicked?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * As a data object it has a single instance and gets equals and toString generated.
     */
    data object ViewOnlineOffersClicked : RewardsMapOutput {
        override fun describeContents(): Int = 0

        // Objects carry no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ViewOnlineOffersClicked> =
            object : Parcelable.Creator<ViewOnlineOffersClicked> {
                override fun createFromParcel(parcel: Parcel): ViewOnlineOffersClicked {
                    // Reading the marker consumes exactly what writeToParcel wrote, keeping the
                    // parcel position aligned. The value itself is ignored.
                    parcel.readInt()
                    return ViewOnlineOffersClicked
                }

                override fun newArray(size: Int): Array<ViewOnlineOffersClicked?> = arrayOfNulls(size)
            }
    }
    data object BackClicked : RewardsMapOutput {
        override fun describeContents(): Int = 0

        // Objects carry no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = object : Parcelable.Creator<BackClicked> {
            override fun createFromParcel(parcel: Parcel): BackClicked {
                // The marker is consumed the same way as in ViewOnlineOffersClicked, and the
                // shared instance is returned.
                parcel.readInt()
                return BackClicked
            }

            override fun newArray(size: Int): Array<BackClicked?> = arrayOfNulls(size)
        }
    }
}
