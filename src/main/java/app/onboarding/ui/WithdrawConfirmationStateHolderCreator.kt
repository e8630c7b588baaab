/*
 * Rebuilds a WithdrawConfirmationStateHolder from a Parcel, using the same six-field layout as
 * WithdrawConfirmationInputCreator. It reads two ints followed by a PlaidAccount, a TransferType,
 * a TransferTypes and a card parcelable, in that order, so the stream stays aligned.
 */
package app.onboarding.ui

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationStateHolder

public class WithdrawConfirmationStateHolderCreator : Parcelable.Creator<WithdrawConfirmationStateHolder> {
    override fun createFromParcel(parcel: Parcel): WithdrawConfirmationStateHolder {
        val i = parcel.readInt()
        val i2 = parcel.readInt()
        // Each read uses the state holder's class loader. A missing TransferType or TransferTypes
        // makes !! throw NullPointerException, while the other two parcelables may be null and are
        // passed through.
        var readParcelable = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationStateHolder::class.java.classLoader,
        ) as PlaidAccount?
        var readParcelable2 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationStateHolder::class.java.classLoader,
        ) as TransferType?
        var readParcelable3 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationStateHolder::class.java.classLoader,
        ) as TransferTypes?
        var readParcelable4 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationStateHolder::class.java.classLoader,
        ) as TabaPayCardInfo.CardExist?
        return WithdrawConfirmationStateHolder(
            i,
            i2,
            readParcelable,
            readParcelable2!!,
            readParcelable3!!,
            readParcelable4,
        )
    }

    /**
     * Returns an all-null array of the requested size.
     */
    override fun newArray(size: Int): Array<WithdrawConfirmationStateHolder?> =
        arrayOfNulls(size)
}
