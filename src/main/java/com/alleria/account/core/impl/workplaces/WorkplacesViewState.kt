package com.alleria.account.core.impl.workplaces

import androidx.annotation.StringRes
import ao.SizedList
import app.dialog.state.ViewState

/**
 * Immutable UI state for the workplaces screen, rebuilt whole on every change rather than mutated.
 */
data class WorkplacesViewState(
    @param:StringRes val ewaFeatureNameRes: Int,
    val workplaces: SizedList<WorkplacesListItem>,
    val isLoading: Boolean,
) : ViewState
