/*
 * Refetches the current user state from the data source, passing the auth handler's stored
 * passcode.
 */
package app.passcode2

class LoadStoredPasscodeSuspend(private val viewModel: PasscodeEntryViewModel) {
  suspend operator fun invoke() =
      viewModel.v2UsersRepository.dataSource.refetchCurrentUserState(
          viewModel.authHandler.storedPasscode)
}
