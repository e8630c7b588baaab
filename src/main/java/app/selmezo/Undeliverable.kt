/*
 * View state for an address that stateFor finds neither deliverable nor missing secondary info; it
 * enables both editing and the address segments for the user.
 */
package app.selmezo

import com.alleria.models.api.profile.Address

internal data class Undeliverable(
    override val address: Address,
    override val showBack: Boolean,
    override val showClose: Boolean,
    override val isLoading: Boolean = false,
) : AddressViewState(
    titleTextResourceId = 2131953469,
    primaryButtonDisplayStringId = 2131953468,
    primaryButtonAccessibleContentDescriptionResourceId = 2131952125,
    secondaryButtonDisplayStringId = 2131951757,
    showEdit = true,
    showAddressSegments = true,
) {
    /**
     * Returns a copy with only the loading flag changed, so confirmAddress can show and clear
     * loading on this state.
     */
    override fun withLoading(isLoading: Boolean): AddressViewState = copy(isLoading = isLoading)
}
