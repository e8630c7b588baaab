package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import businesstype.BusinessTypeSelectionAction
import businesstype.BusinessTypeSelectionViewState
import com.alleria.wallet.onboarding.impl.R

/** The business type choice: back, one selectable row a type, and continue once one is picked. */
@Composable
internal fun BusinessTypeSelectionScreen(
    state: BusinessTypeSelectionViewState,
    onAction: (BusinessTypeSelectionAction) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        TextButton(onClick = { onAction(BusinessTypeSelectionAction.BackClicked) }) { Text(stringResource(R.string.common_back)) }
        Text(stringResource(R.string.business_type_selection_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        state.businessTypes.forEach { type ->
            val background = if (type == state.selectedBusinessType) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
            Text(
                type.name.replace('_', ' '),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().background(background)
                    .clickable { onAction(BusinessTypeSelectionAction.BusinessTypeClicked(type)) }.padding(16.dp),
            )
        }
        Spacer(Modifier.weight(1f))
        Button(
            onClick = { onAction(BusinessTypeSelectionAction.ContinueClicked) },
            enabled = state.selectedBusinessType != null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.common_continue)) }
    }
}
