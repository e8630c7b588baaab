package app.home.coordinator

import app.dialog.state.ViewStateMarker

/** The one-off effects of the home coordinator, handled by HomeCoordinatorFragment. */
sealed interface WorkplaceDialogEffect : ViewStateMarker

/** The user has no location: the add-workplace screen opens. */
object NavigateToAddWorkplace : WorkplaceDialogEffect

/**
 * The locations could not be loaded: as an event the cached ones are tried, as an effect the
 * no-locations error dialog shows.
 */
object ShowNoLocationsErrorDialog : WorkplaceResult, WorkplaceDialogEffect
