package app.callbacks

/**
 * One-off effects emitted by the confirmation screen, separate from its persistent view state.
 */
sealed interface EwaConfirmationEffect : BalanceLoadedEvent {
    internal data class SendOutput(val output: SyncCallback) : EwaConfirmationEffect
}
