/*
 * Rebuilds a coordinator state holder from a Parcel by reading its fields in one fixed positional
 * order.
 */
package app.tortezo

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ReissueReason
import reissuecoordinator.ReissueSource
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder

internal class TorteZoStateCreator() :
    Parcelable.Creator<TorteZoCoordinatorStateHolder> {
  /**
   * Kotlin evaluates named arguments in the order they are written, so this listing is the parcel
   * read order; moving an argument would shift every later read. The full name, billing address,
   * last four and flow are required, and a null read for any of them throws.
   */
  override fun createFromParcel(parcel: Parcel): TorteZoCoordinatorStateHolder =
      TorteZoCoordinatorStateHolder(
          fullName = parcel.readString()!!,
          reorderReason = if (parcel.readInt() == 0) null else {
            // A zero int means there is no reason. Otherwise the enum name follows, and valueOf
            // throws IllegalArgumentException if the name is unknown.
            ReissueReason.valueOf(parcel.readString()!!)
          },
          shippingEstimate = parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(TorteZoCoordinatorStateHolder::class.java.classLoader),
          hasUpdatedAddress = parcel.readInt() != 0,
          billingAddress = parcel.readParcelable<Address>(TorteZoCoordinatorStateHolder::class.java.classLoader)!!,
          activeCardId = parcel.readString(),
          forSignUp = parcel.readInt() != 0,
          fromDeeplink = parcel.readInt() != 0,
          isBusiness = parcel.readInt() != 0,
          lastFour = parcel.readString()!!,
          flow = ReissueSource.valueOf(parcel.readString()!!))

  override fun newArray(size: Int): Array<TorteZoCoordinatorStateHolder?> = arrayOfNulls(size)
}
