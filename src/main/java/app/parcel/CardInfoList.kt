package app.parcel

import android.os.Parcelable
import com.google.android.gms.tapandpay.firstparty.CardInfo

/**
 * The cards read from a safe parcel.
 */
class CardInfoList(val cardInfos: Array<CardInfo>?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoList> = app.parcel.ParcelCreator(0) as Parcelable.Creator<CardInfoList>
    }
}
