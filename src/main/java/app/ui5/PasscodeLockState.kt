package app.ui5

/**
 * Whether the launch passcode lock is on screen: set while the lock shows, so support cannot be
 * opened over it and a lock left behind in the background is closed.
 */
object PasscodeLockState {
    @Volatile
    @JvmStatic
    var isShown: Boolean = false
}
