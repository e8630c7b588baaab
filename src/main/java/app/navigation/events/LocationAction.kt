package app.navigation.events

/**
 * Actions the add-workplace coordinator view model handles.
 */
interface LocationAction
