/*
 * Shows an edit screen for one savings goal. The goal from the input is held in a state flow that
 * the Compose content observes. User actions and system back leave as outputs under a fixed key.
 * Each time the view reaches STARTED, the shown goal is compared with the input's goal and
 * replaced if they differ.
 */
package com.alleria.wallet.savings.impl.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SavingsEditFragment : Hilt_SavingsEditFragment<SavingsEditInput, SavingsEditOutput>(
    SAVINGS_EDIT_KEY,
) {

    /**
     * Lazy, so input is first read when the content or the start check touches it.
     */
    val viewState: MutableStateFlow<SavingsEditViewState> by lazy {
        MutableStateFlow(SavingsEditViewState(input.savingsGoal))
    }

    @Composable
    override fun ScreenContent() {
        val state by viewState.collectAsState()
        SavingsEditContent(
            eventTracker = eventTracker,
            viewState = state,
            onOutput = ::sendOutput,
        )
    }

    override fun onSystemBackClick() {
        sendOutput(SavingsEditOutput.CloseClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns on every return to STARTED, so a changed input shows after the
            // screen resumes.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refresh the state when the input's goal no longer matches the shown one.
                if (viewState.value.savingsGoal != input.savingsGoal) {
                    viewState.emit(
                        value = SavingsEditViewState(input.savingsGoal),
                    )
                }
            }
        }
    }

    companion object {
        const val SAVINGS_EDIT_KEY = "savings_edit_key"
    }
}
