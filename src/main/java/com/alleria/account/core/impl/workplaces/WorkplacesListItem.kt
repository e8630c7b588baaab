package com.alleria.account.core.impl.workplaces

import kotlinx.collections.immutable.ImmutableList
import com.alleria.models.api.location.Location
import kotlinx.collections.immutable.toImmutableList

/** One row of the workplaces list: the workplace and whether it is the user's current one. */
data class WorkplacesListItem(
    val location: Location,
    val isSelected: Boolean,
)

/** The rows of the list, the current workplace ([selectedId]) first. */
fun List<Location>.toListItems(selectedId: String): ImmutableList<WorkplacesListItem> =
    sortedByDescending { it.id == selectedId }
        .map { WorkplacesListItem(it, it.id == selectedId) }
        .toImmutableList()
