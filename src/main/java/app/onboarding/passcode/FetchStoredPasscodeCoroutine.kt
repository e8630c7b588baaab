package app.onboarding.passcode

import launch.AuthHandlerImpl

class FetchStoredPasscodeCoroutine(private val owner: PasscodeEntryViewModel) {
    /**
     * Casts authHandler to AuthHandlerImpl; any other implementation throws ClassCastException
     * here.
     */
    suspend operator fun invoke() =
        owner.usersRepository.v2UsersManager.fetchUserDetails((owner.authHandler as AuthHandlerImpl).getToken())
}
