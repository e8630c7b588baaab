/*
 * Renders the employer-selection UI from a ViewState and reports each click by passing an
 * EmployerSelectionAction to onAction, so it holds no state of its own. The sheet variant hands
 * everything to EmployerEmptyState. The screen variant builds a titled column with the current
 * employer item and, when the state allows it, an add-employer button.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alleria.wallet.directdeposit.impl.R
import components.AddEmployerButton
import components.CurrentEmployerItem
import components.EmployerEmptyState
import components.getStringResource
import ui.BranchTextWithFontAndStyle

/**
 * Passes state and onAction through unchanged, so any actions this variant emits come from
 * EmployerEmptyState.
 */
@Composable
internal fun ColumnScope.EmployerSelectionSheetContent(state: ViewState, onAction: (EmployerSelectionAction) -> Unit) {
    EmployerEmptyState(state = state, onAction = onAction)
}

@Composable
internal fun ColumnScope.EmployerSelectionScreenContent(state: ViewState, onAction: (EmployerSelectionAction) -> Unit) {
    Column {
        // ── Header ──────────────────────────────────────────────────────
        Spacer(modifier = Modifier.height(24.dp))
        BranchTextWithFontAndStyle(
            text = getStringResource(R.string.employer_selection_sheet_title),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Current employer
        CurrentEmployerItem(
            state = state,
            onClick = { onAction(EmployerSelectionAction.EmployerCardClicked) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Add employer button
        if (state.addEmployerSelectionEnabled) {
            AddEmployerButton(
                state = state,
                onClick = { onAction(EmployerSelectionAction.AddEmployerClicked) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
        }
    }
}
