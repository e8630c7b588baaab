/*
 * Runs passcode validation and the stored-passcode user refetch concurrently in one coroutine
 * scope, then returns both results as an NTuple2 in that order. If either call fails, the scope
 * cancels the other and rethrows the failure.
 */
package app.passcode2

import app.models.NTuple2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ValidateAndAwaitPasscodeSuspend(private val viewModel: PasscodeEntryViewModel, private val
    passcode: String) {
  suspend operator fun invoke() = coroutineScope {
    val validatePasscodeDeferred =
        async { ValidatePasscodeSuspend(viewModel, passcode).invoke() }
    val refetchStoredPasscodeDeferred = async {
      LoadStoredPasscodeSuspend(viewModel).invoke()
    }
    val ntuple =
        NTuple2(validatePasscodeDeferred.await(), refetchStoredPasscodeDeferred.await())
    ntuple
  }
}
