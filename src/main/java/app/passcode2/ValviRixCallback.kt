package app.passcode2

import app.biometrics.BiometricPromptResult
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity

class ValviRixCallback(private val activity: ValviRixCoordinatorActivity, private val kind: Int) : (Any?) -> Unit {
  // Kind 0 forwards a biometric prompt result, any other kind an entered passcode.
  override fun invoke(p1: Any?) {
    when (kind) {
      // A value of the wrong type for its kind throws ClassCastException here.
      0 -> activity.viewModel.sendEvent(HandleBiometricPromptResult(p1 as BiometricPromptResult))
      else -> activity.viewModel.sendEvent(ValidatePasscode(p1 as String))
    }
  }
}
