/*
 * State reducer that copies the coordinator state with isShowingKycStillProcessing set to a fixed
 * flag. The two shared companion instances cover true and false, so callers need not build their
 * own.
 */
package app.valtetec

import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorStateHolder

internal class FinishOnDismissUpdater(private val isShowingKycStillProcessing: Boolean) : (ValteTecCoordinatorStateHolder) -> ValteTecCoordinatorStateHolder {

    override fun invoke(currentState: ValteTecCoordinatorStateHolder): ValteTecCoordinatorStateHolder =
        currentState.copy(isShowingKycStillProcessing = isShowingKycStillProcessing)

    companion object {
        val enableFinishOnDismiss = FinishOnDismissUpdater(true)

        val disableFinishOnDismiss = FinishOnDismissUpdater(false)
    }
}
