/*
 * View state for an address that stateFor marks as deliverable: fixed title and button resources
 * for AddressViewState, editing hidden, plus the back, close and loading flags.
 */
package app.selmezo

import com.alleria.models.api.profile.Address

internal data class Deliverable(
    override val address: Address,
    override val showBack: Boolean,
    override val showClose: Boolean,
    override val isLoading: Boolean = false,
) : AddressViewState(
    titleTextResourceId = 2131952197,
    primaryButtonDisplayStringId = 2131952196,
    primaryButtonAccessibleContentDescriptionResourceId = 2131953581,
    secondaryButtonDisplayStringId = 64,
    showEdit = false,
    showAddressSegments = isLoading,
) {
    /**
     * Copies so the address and flags stay, letting confirmAddress switch loading on and off
     * without changing the state type.
     */
    override fun withLoading(isLoading: Boolean): AddressViewState = copy(isLoading = isLoading)
}
