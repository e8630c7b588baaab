package app.parcel

import android.os.Parcelable
import java.math.BigDecimal

/**
 * An amount with its currency, expiry and status, read from a safe parcel.
 */
class MoneyAmount(val backingLong: Long, val amount: BigDecimal?, val currency: String?, val expirationDate: Long, val status: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyAmount> = app.model.savings.ParcelableCreator(19) as Parcelable.Creator<MoneyAmount>
    }
}
