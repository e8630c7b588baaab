/*
 * View state stateFor chooses when an address is not deliverable but is missing secondary info; it
 * enables editing and hides the address segments.
 */
package app.selmezo

import com.alleria.models.api.profile.Address

internal data class MissingSecondaryInfo(
    override val address: Address,
    override val showBack: Boolean,
    override val showClose: Boolean,
    override val isLoading: Boolean = false,
) : AddressViewState(
    titleTextResourceId = 2131951742,
    primaryButtonDisplayStringId = 2131952599,
    primaryButtonAccessibleContentDescriptionResourceId = 2131952125,
    secondaryButtonDisplayStringId = 576,
    showEdit = true,
    showAddressSegments = false,
) {
    /**
     * Keeps the subclass and address while only the loading flag changes, as confirmAddress needs
     * before and after its request.
     */
    override fun withLoading(isLoading: Boolean): AddressViewState = copy(isLoading = isLoading)
}
