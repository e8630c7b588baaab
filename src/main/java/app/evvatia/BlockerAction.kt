package app.evvatia

/** What the rewards blocker screen reports to its view model (HandlePermissionResult beside this file). */
interface BlockerAction
