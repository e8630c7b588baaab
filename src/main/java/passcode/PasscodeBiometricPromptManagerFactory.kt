package passcode

import app.mvi.BaseActivity
import app.repository.ValviRixRepository
import valvirix.BiometricPromptHelper

/**
 * Builds the biometric prompt helper of one activity; the helper reads the encrypted passcode
 * from [ValviRixRepository].
 */
interface PasscodeBiometricPromptManagerFactory {
    fun create(activity: BaseActivity, valviRixRepository: ValviRixRepository): BiometricPromptHelper
}
