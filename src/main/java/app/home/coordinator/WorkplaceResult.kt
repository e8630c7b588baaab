package app.home.coordinator

/**
 * The events the home coordinator's view model runs on: location loading, selection and the
 * navigation settings of the chosen location.
 */
interface WorkplaceResult

/** Loads the user's locations from the server. */
object LocationRefreshEvent : WorkplaceResult

/** Reloads the user's data after the selected location changed. */
object LocationFixEvent : WorkplaceResult

/** Sent when the no-locations dialog is dismissed: the user's locations are loaded again. */
object ClearLocationEvent : WorkplaceResult

/** The result code the add-workplace screen finished with. */
data class HandleAddWorkplaceResult(val resultCode: Int) : WorkplaceResult
