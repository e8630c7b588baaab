package app.passcode

/**
 * What a screen needs to run the passcode lock for a passcode check: the app's implementation
 * holds the lock's launcher.
 */
interface PasscodeVerificationArguments

/**
 * Gives the result launcher the passcode lock is started with, so its output comes back to the
 * screen that asked.
 */
interface PasscodeLauncherProvider {
    fun launcher(): androidx.activity.result.ActivityResultLauncher<android.content.Intent>
}
