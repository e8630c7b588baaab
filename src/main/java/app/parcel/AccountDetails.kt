package app.parcel

import android.os.Parcelable
import android.util.SparseArray
import com.google.android.gms.tapandpay.firstparty.AccountInfo
import com.google.android.gms.tapandpay.firstparty.CardInfo

/**
 * Cards, account info, names, a sparse array of strings and a byte value, read from a safe parcel.
 */
class AccountDetails(val cards: Array<CardInfo>?, val account: AccountInfo?, val name: String?, val displayName: String?, val sparseArray: SparseArray<String?>?, val value: ByteArray?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = app.parcel.ParcelCreator(2) as Parcelable.Creator<AccountDetails>
    }
}
