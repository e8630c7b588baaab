/*
 * Hosts the address search screen in a Hilt fragment. The Compose content collects the view
 * model's state and sends user actions back to the view model. Effects from the view model are
 * unwrapped and sent out as fragment output. The system back button sends a close output directly
 * rather than going through the view model.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import addresssearch.AddressSelectionListener
import addresssearch.AddressSearchListener
import addresssearch.AddressSearchViewModel
import addresssearch.SendOutput
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import stateflow.collectState
import dagger.hilt.android.AndroidEntryPoint
import fragment.bindView
import app.navigation.sheet.ScreenContract
import app.ui5.AddressSearchScreen

@AndroidEntryPoint
internal class AddressSearchFragment :
    Hilt_AddressSearchFragment<AddressSearchInput, AddressSearchListener>(ADDRESS_SEARCH_KEY),
    ScreenContract<AddressSelectionListener, AddressSearchViewModel> {

    override val viewModel: AddressSearchViewModel by viewModels()

    /**
     * The only branch is SendOutput, and its wrapped output is sent as this fragment's result.
     */
    override fun handleEffect(effect: AddressSelectionListener) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectState()
        val handleAction = viewModel::handleAction

        AddressSearchScreen(state, handleAction)
    }

    /**
     * Skips the view model, so back sends CloseClicked whatever the screen state is.
     */
    override fun onSystemBackClick() {
        sendOutput(AddressSearchOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(this, view)
    }

    companion object {
        const val ADDRESS_SEARCH_KEY = "address_search_key"
    }
}
