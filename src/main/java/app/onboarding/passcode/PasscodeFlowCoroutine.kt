/*
 * Starts passcode-token validation and a user-details fetch together in the caller's scope and
 * pairs their results.
 */
package app.onboarding.passcode

import app.models.ResultPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PasscodeFlowCoroutine(
    private val owner: PasscodeEntryViewModel,
    private val passcode: String
) {
    // Both requests run concurrently; results are awaited in order.
    suspend operator fun CoroutineScope.invoke(): ResultPair<*, *> {
        val savePasscode = async { SavePasscodeCoroutine(owner, passcode)() }
        val fetchPasscode = async { FetchPasscodeCoroutine(owner)() }
        // The validation result comes first and the user details second; an exception from either
        // request is rethrown by its await.
        return ResultPair(savePasscode.await(), fetchPasscode.await())
    }
}
