/*
 * Event asking the update-address flow to finish, with an optional toast message resource. The
 * output is any Parcelable and defaults to Cancel when no output is given.
 */
package app.account.addressentry

import android.os.Parcelable as CoordinatorOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput

data class FinishAction(
    val toastMessageRes: Int? = null,
    val output: CoordinatorOutput = UpdateAddressCoordinatorOutput.Cancel
) : AddressEvent {
    override fun toString(): String = "Finish(toastMessageRes=$toastMessageRes, output=$output)"
}
