package app.reissue

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ReissueReason
import com.alleria.models.api.profile.Address
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput

/**
 * One creator for the card reissue parcelables; [kind] picks the type, and each branch reads the
 * fields in the order that type's writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
class ReissueParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> TorteZoCoordinatorInput(
            parcel.readParcelable<WalletParcelable>(TorteZoCoordinatorInput::class.java.classLoader)!!,
            parcel.readInt() != 0
        )
        1 -> TorteZoCoordinatorOutput(parcel.readInt() != 0, parcel.readInt())
        2 -> {
            val billingAddress = parcel.readParcelable<Address>(TorteZoFlowType.ReorderCard::class.java.classLoader)!!
            val activeCardId = parcel.readString()!!
            val lastFour = parcel.readString()!!
            val reorderReason = if (parcel.readInt() != 0) ReissueReason.valueOf(parcel.readString()!!) else null
            TorteZoFlowType.ReorderCard(billingAddress, activeCardId, lastFour, reorderReason, parcel.readInt() != 0)
        }
        3 -> TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(
            parcel.readParcelable<Address>(TorteZoFlowType::class.java.classLoader)!!,
            parcel.readInt() != 0
        )
        4 -> TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(
            parcel.readParcelable<Address>(TorteZoFlowType::class.java.classLoader)!!,
            parcel.readString()!!
        )
        5 -> {
            parcel.readInt()
            UpgradeCardLandingOutput.ButtonClicked
        }
        6 -> {
            parcel.readInt()
            UpgradeCardLandingOutput.CloseClicked
        }
        else -> throw IllegalArgumentException("Unknown reissue parcel kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}
