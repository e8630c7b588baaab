/*
 * Calls the auth manager's passcode-token validation with the supplied passcode when invoked.
 */
package app.onboarding.passcode

class SavePasscodeCoroutine(private val owner: PasscodeEntryViewModel, private val passcode: String) {
    suspend operator fun invoke() =
        owner.authRepository.authManager.validatePasscodeToken(passcode)
}
