package com.alleria.wallet.directdeposit.impl.takeover

import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

/** What the direct deposit takeover asks its view model to do. */
sealed interface BlockerPayload : DirectDepositTakeoverTag

/** Set up direct deposit: the organization's settings load on the way to the form. */
data object BackAction : BlockerPayload

/** Not now: the takeover finishes. */
data object NextAction : BlockerPayload

/** The direct deposit flow ended with [output] (null when it was left without one). */
data class FormResultAction(val output: DirectDepositCoordinatorOutput?) : BlockerPayload

/** The takeover is done. */
data object FinishEffect : DirectDepositTakeoverState
