/*
 * Rebuilds the coordinator state holder from a Parcel by reading one string as its email.
 */
package app.updateemail.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder

class StateHolderCreator : Parcelable.Creator<UpdateAddressCoordinatorStateHolder> {
  /**
   * The holder's write side must put the email first, since it is read back first.
   */
  override fun createFromParcel(parcel: Parcel) = UpdateAddressCoordinatorStateHolder(
    email = parcel.readString()
  )

  /**
   * Returns an all-null array of the requested size.
   */
  override fun newArray(size: Int) = arrayOfNulls<UpdateAddressCoordinatorStateHolder?>(size)
}
