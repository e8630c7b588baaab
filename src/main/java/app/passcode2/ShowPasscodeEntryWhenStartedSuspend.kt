/*
 * Suspends until the activity's lifecycle is at least STARTED. Then, if isActivityAlive returns
 * true, it dispatches an AccountSubmitAction built from the input. If the lifecycle is destroyed
 * first, withStarted throws instead of running the block.
 */
package app.passcode2

import androidx.lifecycle.withStarted
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import app.directdeposit.coordinator.AccountSubmitAction
import app.signup.compose.isActivityAlive

class ShowPasscodeEntryWhenStartedSuspend(private val activity:
    ValviRixCoordinatorActivity, private val input: PasscodeEntryInput) {
  suspend operator fun invoke() =
      activity.lifecycle.withStarted {
        if (activity.isActivityAlive()) {
          activity.dispatchAction(AccountSubmitAction(input, 8))
        }
      }
}
