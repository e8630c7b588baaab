package parcels

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput

/** Shared creator of the bill-pay guide's parcelables; [kind] picks the type (18 input, 19 close output). */
class KindParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        18 -> BillPayGuideInput(source.readParcelable<CardAccount>(BillPayGuideInput::class.java.classLoader)!!)
        else -> BillPayGuideOutput.CloseClicked.also { source.readInt() }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        18 -> arrayOfNulls<BillPayGuideInput>(size)
        else -> arrayOfNulls<BillPayGuideOutput.CloseClicked>(size)
    } as Array<T?>
}
