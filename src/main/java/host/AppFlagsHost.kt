package host

/**
 * Marks the activity that hosts the app's tabs (the home screen); tab screens check for it before
 * acting on the host.
 */
interface AppFlagsHost
