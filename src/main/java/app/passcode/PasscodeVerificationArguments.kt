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

    /** What the screen's passcode check runs with; the screen's injector sets it. */
    var passcodeVerificationArguments: PasscodeVerificationArguments

    /** The launcher the screen registered with [registerForPasscodeVerification]. */
    var valviRixLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>

    /** Registers this fragment for passcode checks; the result goes to [passcodeVerificationHandler]. */
    fun androidx.fragment.app.Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): androidx.activity.result.ActivityResultLauncher<android.content.Intent>
}
