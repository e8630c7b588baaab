package app.selmezo

import app.dialog.state.ViewState
import com.alleria.models.api.profile.Address

/**
 * The address check screen: the verified [address] is deliverable, undeliverable or missing its
 * unit; each case fixes its texts and whether editing and the address segments show.
 */
internal sealed class AddressViewState(
    val titleTextResourceId: Int,
    val primaryButtonDisplayStringId: Int,
    val primaryButtonAccessibleContentDescriptionResourceId: Int,
    val secondaryButtonDisplayStringId: Int,
    val showEdit: Boolean,
    val showAddressSegments: Boolean,
) : ViewState {
    abstract val address: Address
    abstract val showBack: Boolean
    abstract val showClose: Boolean
    abstract val isLoading: Boolean

    /** The same state with [isLoading] changed. */
    abstract fun withLoading(isLoading: Boolean): AddressViewState
}
