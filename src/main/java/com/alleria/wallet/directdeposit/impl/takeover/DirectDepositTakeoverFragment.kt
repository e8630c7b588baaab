/*
 * Shows the direct-deposit take-over prompt in Compose and turns view-model effects into
 * navigation or an output. Button taps go to the view model as actions, and the view model answers
 * with effects through handleEffect. Navigating launches the coordinator activity for a result.
 * That result comes back to the view model as FormResultAction, which may emit FinishEffect and so
 * send the Finish output. The result launcher is registered as a field at construction, because
 * the Activity Result API requires registration before the fragment is created.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import app.dialog.state.ViewStateMarker
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import directdeposit.DirectDepositNavigator

@AndroidEntryPoint
class DirectDepositTakeoverFragment :
    Hilt_DirectDepositTakeoverFragment<DirectDepositTakeOverInput, DirectDepositTakeOverOutput>(DIRECT_DEPOSIT_TAKE_OVER_KEY),
    ScreenContract<ViewStateMarker, DirectDepositTakeOverViewModel> {

    override val viewModel: DirectDepositTakeOverViewModel by viewModels()

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    /**
     * Reads the coordinator's Parcelable under "output_key". A cancelled activity or a missing
     * extra yields a null output, which is still forwarded. Because null is not Submitted, the
     * view model then finishes only if the organization has a login.
     */
    private val directDepositFormActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            val output = result.data?.getParcelableExtra<DirectDepositCoordinatorOutput>("output_key")
            viewModel.handleEvent(FormResultAction(output = output))
        }
    )

    /**
     * Ignoring system back keeps the user on this prompt until one of its buttons leads to Finish
     * or to the form.
     */
    override fun onSystemBackClick() {
        // no-op
    }

    @Composable
    override fun ScreenContent() {
        // The collected state is used here only to show or hide the loading spinner.
        val state by viewModel.viewState.collectAsState()

        val title = stringResource(id = R.string.direct_deposit_take_over_title)
        val body = stringResource(id = R.string.direct_deposit_take_over_body)
        // The button label takes the branch_account string as its format argument, as the subtitle
        // below does.
        val next = stringResource(
            R.string.direct_deposit_take_over_button,
            stringResource(id = R.string.branch_account)
        )
        val branchAccount = stringResource(id = R.string.branch_account)
        val subtitle = stringResource(
            R.string.direct_deposit_take_over_subtitle,
            branchAccount
        )

        Box(modifier = Modifier.fillMaxSize()) {
            val backButton = stringResource(id = R.string.direct_deposit_take_over_next_time)

            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(title)
                Text(subtitle)
                Text(body)
                // Set up loads the organization settings on the way to the form.
                Button(onClick = { viewModel.handleEvent(BackAction) }, modifier = Modifier.fillMaxWidth()) { Text(next) }
                // Next time finishes this screen.
                TextButton(onClick = { viewModel.handleEvent(NextAction) }) { Text(backButton) }
            }

            // Placed after the Column inside the Box, so the spinner draws over the content at the
            // Box's top-start while settings load.
            if (state.isLoading) CircularProgressIndicator()
        }
    }

    /**
     * Any effect other than these two falls through the when and is ignored.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is NavigateToDirectDepositForm -> navigateToDirectDepositForm(effect)
            is FinishEffect -> sendOutput(DirectDepositTakeOverOutput.Finish)
        }
    }

    /**
     * Builds the coordinator input from the effect's flags and starts it under "input_key" through
     * the registered launcher, so its result returns to the callback above.
     */
    private fun navigateToDirectDepositForm(effect: NavigateToDirectDepositForm) {
        // Without the long form (the organization has a payroll login) only the submission runs.
        directDepositFormActivityResult.launch(
            Intent(requireActivity(), DirectDepositCoordinatorActivity::class.java).putExtra(
                "input_key",
                DirectDepositCoordinatorInput(
                    cardAccount = effect.cardAccount,
                    orgHasAutoEmail = effect.orgHasAutoEmail,
                    isSimplifiedFlowForSubmissionOnly = effect.orgHasLogin,
                    onboardingIncludeDirectDepositSubmission = effect.onboardingIncludeDirectDepositSubmission,
                ),
            ),
        )
    }

    companion object {
        /**
         * Key handed to the base class constructor.
         */
        const val DIRECT_DEPOSIT_TAKE_OVER_KEY = "DIRECT_DEPOSIT_TAKE_OVER_KEY"
    }
}
