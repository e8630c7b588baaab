/*
 * Rebuilds a WithdrawCoordinatorStateHolder from a Parcel by reading its fields in a fixed order.
 * The order is the transfer type, a serialized BigDecimal, the card, the transfer types, the card
 * account, an optional connection list, a Plaid account and two ints. This order must match the
 * order in which the data was written, or every later read is misaligned.
 */
package app.withdraw.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import java.math.BigDecimal

public class WithdrawCoordinatorStateHolderCreator : Parcelable.Creator<WithdrawCoordinatorStateHolder> {
    /**
     * A presence int comes before the connection list. Zero means null; otherwise a second int
     * gives the size, and that many connections are read. For example, the ints 1 and 2 read two
     * elements. The list is cast to List<PlaidConnection> without a check, so the suppression
     * covers it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun createFromParcel(source: Parcel): WithdrawCoordinatorStateHolder = WithdrawCoordinatorStateHolder(source.readParcelable<TransferType?>(WithdrawCoordinatorStateHolder::class.java.classLoader), source.readSerializable() as BigDecimal?, source.readParcelable<TabaPayCardInfo.CardExist?>(WithdrawCoordinatorStateHolder::class.java.classLoader), source.readParcelable<TransferTypes?>(WithdrawCoordinatorStateHolder::class.java.classLoader), source.readParcelable<CardAccount?>(WithdrawCoordinatorStateHolder::class.java.classLoader), if (source.readInt() == 0) null else source.readInt().let { size ->
        // The element count precedes the elements themselves
        ArrayList<PlaidConnection?>(size).also { list ->
            repeat(size) { list.add(source.readParcelable<PlaidConnection>(WithdrawCoordinatorStateHolder::class.java.classLoader)) }
        } as List<PlaidConnection>
    }, source.readParcelable<PlaidAccount?>(WithdrawCoordinatorStateHolder::class.java.classLoader), source.readInt(), source.readInt())

    /**
     * Returns an array of the requested size with every slot null.
     */
    public override fun newArray(size: Int): Array<WithdrawCoordinatorStateHolder?> = arrayOfNulls(size)
}
