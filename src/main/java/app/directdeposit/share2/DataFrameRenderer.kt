package app.directdeposit.share2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.directdeposit.impl.R

/**
 * The direct deposit share screen: the form's title, a loader while the form is loading or being
 * generated, then the deposit split choice, sharing the generated form and the main action.
 */
@Composable
fun DataFrameRenderer(
    state: ShareViewState,
    onAction: (DirectDepositShareAction) -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.wallet_direct_deposit_share_back)) }
        Text(stringResource(state.toolbarTitleRes))
        if (state.isLoading || state.isGeneratingForm) {
            CircularProgressIndicator()
            return@Column
        }
        OutlinedButton(
            onClick = { onAction(NavigateToPercentSelectionEffect) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.wallet_direct_deposit_share_amount)) }
        if (state.formFile != null) {
            OutlinedButton(
                onClick = { onAction(ShareFileAction) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.wallet_direct_deposit_share_button)) }
        }
        Button(
            onClick = { onAction(ContinueClickedAction) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(state.actionButtonRes)) }
        // The continue button's choices: share the form through the chooser, or have it sent to
        // the employer's payroll.
        if (state.showBottomSheet) {
            OutlinedButton(
                onClick = { onAction(ShareFileAction) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.wallet_direct_deposit_share_button)) }
            Button(
                onClick = { onAction(EmailEntryClickedAction) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.wallet_direct_deposit_share_sheet_submit)) }
            TextButton(onClick = { onAction(DismissBottomSheetAction) }) { Text(stringResource(R.string.cancel)) }
        }
    }
}
