package updates

/**
 * The in-app update check the app's screens are handed (AppUpdateObserver): bound to an activity,
 * it offers a downloaded update and restarts the app into it.
 */
interface InAppUpdater
