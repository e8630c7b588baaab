/*
 * Saves auth state through the view model's auth manager, using the given passcode.
 */
package app.passcode2

class ValidatePasscodeSuspend(private val viewModel: PasscodeEntryViewModel, private val
    passcode: String) {
  suspend operator fun invoke() =
      viewModel.authRepository.authManager.saveAuthState(passcode = passcode)
}
