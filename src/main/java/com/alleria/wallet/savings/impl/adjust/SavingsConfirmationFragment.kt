package com.alleria.wallet.savings.impl.adjust

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import app.text3.CurrencyFormat
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.savings.impl.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Confirms a contribution or cash out of the amount in the input; confirm submits it through the
 * view model, which answers with the Continue output or an error dialog.
 */
@AndroidEntryPoint
internal class SavingsConfirmationFragment :
    Hilt_SavingsConfirmationFragment<SavingsConfirmationInput, SavingsConfirmationOutput>(SAVINGS_CONFIRMATION_KEY),
    ScreenContract<ViewStateMarker, SavingsConfirmationViewModel> {

    override val viewModel: SavingsConfirmationViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val content = viewModel.viewState.collectAsState().value as? SavingsAdjustContent
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TextButton(onClick = { sendOutput(SavingsConfirmationOutput.BackClicked) }) {
                Text(stringResource(R.string.savings_landing_back))
            }
            if (content == null) {
                // The transaction is being submitted.
                CircularProgressIndicator()
            } else {
                Text(stringResource(content.message))
                Text(CurrencyFormat.formatCents(content.amountInCents))
                Button(
                    onClick = { viewLifecycleOwner.lifecycleScope.launch { viewModel.submitTransaction() } },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.savings_confirmation_confirm)) }
            }
        }
    }

    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output as SavingsConfirmationOutput)
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(effect.dialogContent, childFragmentManager, "SavingsConfirmationFragment") {
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshViewState() }
                }
            }
        }
    }

    override fun onSystemBackClick() {
        sendOutput(SavingsConfirmationOutput.BackClicked)
    }

    companion object {
        const val SAVINGS_CONFIRMATION_KEY = "savings_confirmation_key"
    }
}
