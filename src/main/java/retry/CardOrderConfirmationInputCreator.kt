package retry

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput

/** Reads a [CardOrderConfirmationInput] back in the order its writeToParcel wrote it. */
class CardOrderConfirmationInputCreator : Parcelable.Creator<CardOrderConfirmationInput> {
    override fun createFromParcel(parcel: Parcel): CardOrderConfirmationInput {
        val loader = CardOrderConfirmationInput::class.java.classLoader
        return CardOrderConfirmationInput(
            parcel.readString()!!,
            parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(loader)!!,
            parcel.readParcelable<Address>(loader)!!,
            parcel.readString(),
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<CardOrderConfirmationInput?> = arrayOfNulls(size)
}
