/*
 * UI state for the workplaces list: the feature-name string resource, the list items and a loading
 * flag. ImmutableList lets Compose treat the list as stable.
 */
package com.alleria.account.core.impl.workplaces

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import app.dialog.state.ViewState

data class WorkplacesViewState(
    @param:StringRes val ewaFeatureNameRes: Int,
    val workplaces: ImmutableList<WorkplacesListItem>,
    val isLoading: Boolean,
) : ViewState
