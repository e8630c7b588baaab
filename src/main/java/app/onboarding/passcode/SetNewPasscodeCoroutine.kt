/*
 * Sends the given passcode, wrapped in a SetNewPasscodeRequest, through the auth manager's auth
 * service when invoked.
 */
package app.onboarding.passcode

import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest

class SetNewPasscodeCoroutine(
    private val owner: PasscodeEntryViewModel,
    private val passcode: String
) {
    suspend operator fun invoke() =
        owner.authRepository.authManager.authService.setNewPasscode(SetNewPasscodeRequest(passcode))
}
