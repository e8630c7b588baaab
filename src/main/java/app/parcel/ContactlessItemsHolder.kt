package app.parcel

import android.os.Parcelable
import com.google.android.gms.tapandpay.firstparty.ContactlessSetupItem

/**
 * The contactless setup items read from a safe parcel.
 */
class ContactlessItemsHolder(val items: Array<ContactlessSetupItem>?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactlessItemsHolder> = app.parcel.ParcelCreator(4) as Parcelable.Creator<ContactlessItemsHolder>
    }
}
