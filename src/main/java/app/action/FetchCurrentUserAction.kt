package app.action

/** Reads the persisted app user (answered by CheckForPersistedUserResult). */
object FetchCurrentUserAction : Action()
