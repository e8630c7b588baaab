package app.parcel

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.tapandpay.firstparty.TokenStatus

/**
 * A virtual account entry read from a safe parcel.
 */
class ParcelItem(val virtualAccountId: String?, val label: String?, val balanceCents: Int, val visibility: TokenStatus?, val displayName: String?, val artUri: Uri?, val iconBytes: ByteArray?, val paths: Array<IntPair>?, val customArtwork: Int, val isDefaultAccount: Boolean) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelItem> = app.model.savings.ParcelableCreator(20) as Parcelable.Creator<ParcelItem>
    }
}
