/*
 * Sends each action to one step of the view model: emit the back output, handle the add-workplace
 * result, remove a location, open the add-workplace flow, or reload the workplaces.
 */
package com.alleria.account.core.impl.workplaces

internal suspend fun WorkplacesViewModel.handleActionCoroutine(action: WorkplacesAction) {
    when (action) {
        is CardEntryEvent -> sendEffect(SendOutput(WorkplacesOutput.BackClicked))
        is HandleAddWorkplaceOutput -> onAddWorkplaceResult(action.output)
        is HandleDeleteWorkplace -> removeLocation(action.workplace)
        is CloseClickedAction -> {
            val locations = currentState().workplaces
            // True only when the single stored workplace is the "unspecified" placeholder
            val shouldDisableBackNav = locations.size == 1 && locations.all { it.id == "unspecified" }
            // For example, a list holding only one entry, with id unspecified, gives true; two
            // entries, or any other id, gives false. noCurrentEmployer is always false here.
            sendEffect(AddWorkplace(/* disableBackNav = */ shouldDisableBackNav, /* noCurrentEmployer = */ false))
        }
        is RetryAction -> loadWorkplaces()
    }
}
