package app.tortezo

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ReissueReason
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder

internal class TorteZoStateCreator() :
    Parcelable.Creator<TorteZoCoordinatorStateHolder> {
  /**
   * Field reads follow the writer's order; reordering any of them shifts every later value.
   */
  override fun createFromParcel(parcel: Parcel): TorteZoCoordinatorStateHolder =
      TorteZoCoordinatorStateHolder(
          maskedCardNumber = parcel.readString(),
          reissueReason = if (parcel.readInt() == 0) null else {
            ReissueReason.valueOf(parcel.readString()!!)
          },
          shippingEstimate = parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(TorteZoCoordinatorStateHolder::class.java.classLoader),
          isPhysicalCard = parcel.readInt() != 0,
          address = parcel.readParcelable<Address>(TorteZoCoordinatorStateHolder::class.java.classLoader),
          disclaimerText = parcel.readString(),
          addressWasFetched = parcel.readInt() != 0,
          validateAddress = parcel.readInt() != 0,
          takingReissueAction = parcel.readInt() != 0,
          pinNumber = parcel.readString(),
          reissueSource = ReissueSource.valueOf(parcel.readString()!!))

  /**
   * Elements start out null, as Parcelable.Creator expects.
   */
  override fun newArray(size: Int): Array<TorteZoCoordinatorStateHolder?> = arrayOfNulls(size)
}
