/*
 * Rebuilds cash deposit map values from a Parcel, with the constructor's type choosing among five
 * targets: types 0 and 1 build merchant cluster items, 2 and 3 return output values, and any other
 * value builds the map state holder. Each branch reads fields in a fixed order, which must match
 * how the matching class writes them, or later reads get misaligned data.
 */
package app.cashdeposit.map

import android.os.Parcel
import android.os.Parcelable
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.mastercard.Merchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.google.android.gms.maps.model.LatLng

/**
 * Shared parcel creator; [type] selects which cash deposit map class is created.
 */
class CashDepositMapParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            CashDepositClusterItem.SelectedMerchant(
                parcel.readParcelable<Merchant>(CashDepositClusterItem.SelectedMerchant::class.java.classLoader),
                parcel.readString()
            )
        }

        1 -> {
            CashDepositClusterItem.UnselectedMerchant(
                parcel.readParcelable<Merchant>(
                    CashDepositClusterItem.UnselectedMerchant::class.java.classLoader
                )
            )
        }

        2 -> {
            // One int is read and discarded so the parcel position moves past it, then the
            // existing CloseClicked value is returned rather than a new instance.
            parcel.readInt()
            CashDepositMapOutput.CloseClicked
        }

        3 -> {
            parcel.readInt()
            CashDepositMapOutput.LearnMoreClicked
        }

        else -> {
            val leadingFlag = parcel.readInt() != 0
            val lng = parcel.readParcelable<LatLng>(CashDepositMapStateHolder::class.java.classLoader)
            // An int marker comes before the optional merchant: 0 means null and no merchant data
            // follows, and any other value means the merchant is read inline with its own creator.
            val merchant = if (parcel.readInt() == 0) {
                null
            } else {
                CashDepositClusterItem.SelectedMerchant.CREATOR.createFromParcel(parcel)
                    as CashDepositClusterItem.SelectedMerchant
            }
            val trailingFlag = parcel.readInt() != 0
            val cache = parcel.readParcelable<RollingMapResultsCache>(CashDepositMapStateHolder::class.java.classLoader)
            CashDepositMapStateHolder(leadingFlag, lng, merchant, trailingFlag, cache)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        // Arrays are created with the concrete element type and then cast, so storing a value of
        // another class in one throws ArrayStoreException.
        0 -> arrayOfNulls<CashDepositClusterItem.SelectedMerchant>(size) as Array<Any?>
        1 -> arrayOfNulls<CashDepositClusterItem.UnselectedMerchant>(size) as Array<Any?>
        2 -> arrayOfNulls<CashDepositMapOutput.CloseClicked>(size) as Array<Any?>
        3 -> arrayOfNulls<CashDepositMapOutput.LearnMoreClicked>(size) as Array<Any?>
        else -> arrayOfNulls<CashDepositMapStateHolder>(size) as Array<Any?>
    }
}
