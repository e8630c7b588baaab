/*
 * Hosts the rewards list screen. The Compose content draws the view model's state and passes user
 * actions back to it. Effects from the view model either open an error dialog or leave the screen
 * as output. The system back press skips the view model and sends BackClicked directly.
 */
package com.alleria.rewards.impl.searchlist

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.statements.ui.FragmentRequestKey
import app.navigation.sheet.ScreenContract
import app.rewards.list.RewardsListEffect
import app.rewards.list.SendOutput
import app.rewards.list.ShowErrorDialog
import app.rewards.list.RewardsListViewModel
import screens.ViewStateContent
import views.setupView

@AndroidEntryPoint
internal class RewardsListFragment : Hilt_RewardsListFragment<RewardsListInput, RewardsListOutput>(REWARDS_LIST_KEY),
    ScreenContract<RewardsListEffect, RewardsListViewModel> {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    override val viewModel: RewardsListViewModel by viewModels()

    override fun onSystemBackClick() {
        sendOutput(RewardsListOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen each time the view model's state emits a new value.
        val viewState by viewModel.state.collectAsState()
        ViewStateContent(
            viewState = viewState,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * An error effect is shown as a dialog, and any other effect's output is sent on unchanged.
     */
    override fun handleEffect(effect: RewardsListEffect) {
        when (effect) {
            is ShowErrorDialog -> showErrorDialog(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    /**
     * The dialog lives in the child fragment manager and is keyed to this fragment through
     * FragmentRequestKey.of(this).
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            requestKey = FragmentRequestKey.of(this),
            fragmentManager = childFragmentManager,
        )
    }

    companion object {
        /**
         * Passed to the base class constructor above.
         */
        const val REWARDS_LIST_KEY = "rewards_list_key"
    }

}
