package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.directdeposit.impl.R

/**
 * Employer selection: the current employer's card and, when allowed, the add-another-employer
 * card; Continue goes on with the selected card.
 */
@Composable
internal fun EmployerSelectionScreen(
    state: DirectDepositEmployerSelectionViewState,
    onAction: (EmployerSelectionAction) -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onAction(EmployerSelectionAction.CloseClick) }) {
                    Text(stringResource(R.string.direct_deposit_close))
                }
            }
            Text(stringResource(R.string.direct_deposit_employer_selection_title), style = MaterialTheme.typography.titleLarge)

            EmployerCard(
                title = state.currentEmployerTitle,
                subtitle = state.currentEmployerSubtitle?.resolveLabel(context),
                pill = stringResource(state.currentEmployerPillLayout.kind),
                detail = state.latestDirectDepositSubmission?.let {
                    stringResource(R.string.direct_deposit_employer_selection_sent_on, it)
                },
                selected = state.selectedCardType == SelectedCardType.CURRENT_EMPLOYER,
                enabled = true,
                onClick = { onAction(EmployerSelectionAction.SelectCard(SelectedCardType.CURRENT_EMPLOYER)) },
            )

            state.addEmployerPillLayout?.let { addPill ->
                EmployerCard(
                    title = stringResource(R.string.barebones_add_another_employer_title),
                    subtitle = state.addEmployerSubtitleStringRes?.let { stringResource(it) },
                    pill = stringResource(addPill.kind),
                    detail = null,
                    selected = state.selectedCardType == SelectedCardType.ADD_EMPLOYER,
                    enabled = state.addEmployerSelectionEnabled,
                    onClick = { onAction(EmployerSelectionAction.SelectCard(SelectedCardType.ADD_EMPLOYER)) },
                )
            }

            Button(
                onClick = { onAction(EmployerSelectionAction.ContinueClick) },
                enabled = !state.isLoading && state.selectedCardType != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.direct_deposit_continue))
            }
        }

        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        if (state.showPreconfiguredBottomSheet) {
            AlertDialog(
                onDismissRequest = { onAction(EmployerSelectionAction.DismissPreconfiguredSheet) },
                text = { Text(state.preconfiguredSheetText.resolveLabel(context)) },
                confirmButton = {
                    TextButton(onClick = { onAction(EmployerSelectionAction.ConfirmPreconfiguredSheet) }) {
                        Text(stringResource(R.string.direct_deposit_continue))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onAction(EmployerSelectionAction.DismissPreconfiguredSheet) }) {
                        Text(stringResource(R.string.direct_deposit_close))
                    }
                },
            )
        }
    }
}

@Composable
private fun EmployerCard(
    title: String,
    subtitle: String?,
    pill: String,
    detail: String?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, borderColor, MaterialTheme.shapes.medium)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(pill, style = MaterialTheme.typography.labelMedium)
        }
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
