package com.alleria.account.updateaddress.impl.addresssearch

import addresssearch.AddressSearchResultListener
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

sealed class AddressSearchOutput {

    @Parcelize
    data object CloseClicked : AddressSearchResultListener

    @Parcelize
    data class AddressItemClicked(val address: Address) : AddressSearchResultListener

    /**
     * Passes the typed text on so manual entry can start from what was already searched.
     */
    @Parcelize
    data class EnterAddressManuallyClicked(val textInput: String) : AddressSearchResultListener

    /**
     * Sends the whole suggestion list with the selection so the group can be expanded without
     * searching again.
     */
    @Parcelize
    data class AddressGroupClicked(
        val selected: AddressSuggestion,
        val suggestions: List<AddressSuggestion>,
    ) : AddressSearchResultListener
}
