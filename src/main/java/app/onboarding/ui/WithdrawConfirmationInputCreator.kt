/*
 * Rebuilds a WithdrawConfirmationInput from a Parcel by reading two ints and then four parcelables
 * in a fixed order, which must match the order they were written in. newArray returns an all-null
 * array of the requested size.
 */
package app.onboarding.ui

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput

public class WithdrawConfirmationInputCreator : Parcelable.Creator<WithdrawConfirmationInput> {
    override fun createFromParcel(parcel: Parcel): WithdrawConfirmationInput {
        val i = parcel.readInt()
        val i2 = parcel.readInt()
        // Each parcelable is loaded with WithdrawConfirmationInput's class loader. The
        // PlaidAccount and card values may be null. The TransferType and TransferTypes values must
        // be present, since !! throws NullPointerException when either reads as null.
        var readParcelable = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationInput::class.java.classLoader,
        ) as PlaidAccount?
        var readParcelable2 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationInput::class.java.classLoader,
        ) as TransferType?
        var readParcelable3 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationInput::class.java.classLoader,
        ) as TransferTypes?
        var readParcelable4 = parcel.readParcelable<Parcelable>(
            WithdrawConfirmationInput::class.java.classLoader,
        ) as TabaPayCardInfo.CardExist?
        return WithdrawConfirmationInput(
            i,
            i2,
            readParcelable,
            readParcelable2!!,
            readParcelable3!!,
            readParcelable4,
        )
    }

    override fun newArray(size: Int): Array<WithdrawConfirmationInput?> = arrayOfNulls(size)
}
