/*
 * Maps each action to its outcome: NextAction finishes, BackAction loads organization settings,
 * and a submitted form result finishes. Any other form result, for example a cancelled form with
 * null output, finishes only when the stored state has orgHasLogin set.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

suspend fun DirectDepositTakeOverViewModel.EffectHandlerCoroutine(payload: BlockerPayload) {
    when (payload) {
        is NextAction -> sendEffect(FinishEffect)
        is BackAction -> loadOrganizationSettings()
        is FormResultAction -> {
            if (payload.output is DirectDepositCoordinatorOutput.Submitted) {
                sendEffect(FinishEffect)
            } else {
                // Any result other than Submitted finishes only when the organization has login.
                val state: DirectDepositTakeOverStateHolder = currentState()
                if (state.orgHasLogin) {
                    sendEffect(FinishEffect)
                }
            }
        }
    }
}
