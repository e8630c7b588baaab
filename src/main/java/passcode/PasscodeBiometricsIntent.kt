package passcode

import android.os.Parcelable

/**
 * What a passcode lock coordinator sends to its view model.
 */
sealed interface PasscodeBiometricsIntent {

    /** The plain biometric prompt succeeded. */
    data object BiometricsGranted : PasscodeBiometricsIntent

    /** Biometrics are unusable or failed; the user signs in with the passcode. */
    data object SignInWithPasscode : PasscodeBiometricsIntent

    /** The biometric prompt decrypted the stored passcode. */
    data class SignInWithBiometrics(val passcode: String) : PasscodeBiometricsIntent

    /** The passcode entry screen sent [result]. */
    data class SubmitPasscodeEntry(val result: Parcelable?) : PasscodeBiometricsIntent
}
