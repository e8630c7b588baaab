package app.onboarding.passcode

import auth.AuthHandler

class FetchPasscodeCoroutine(private val owner: PasscodeEntryViewModel) {
    /**
     * Casts authHandler to AuthHandler; any other implementation throws ClassCastException
     * here.
     */
    suspend operator fun invoke() =
        owner.usersRepository.v2UsersManager.fetchUserDetails((owner.authHandler as AuthHandler).getToken())
}
