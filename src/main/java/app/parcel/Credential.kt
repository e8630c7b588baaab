package app.parcel

import android.os.Parcelable
import com.google.android.gms.tapandpay.firstparty.TokenStatus

/**
 * A stored credential read from a safe parcel.
 */
class Credential(val credentialId: String?, val encryptedBlob: ByteArray?, val blobVersion: Int, val credentialStatus: TokenStatus?, val accountId: String?, val appCounters: Counters?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credential> = app.model.savings.ParcelableCreator(24) as Parcelable.Creator<Credential>
    }
}
