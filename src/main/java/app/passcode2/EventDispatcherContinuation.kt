package app.passcode2

/**
 * Each event type maps to exactly one handler; the when is exhaustive over the listed event types.
 */
private suspend fun PasscodeEntryViewModel.handleEvent(event: PasscodeEvent) = when (event) {
    is CardEntryEvent -> handleOutput(event.output)
    is CardFetchedAction -> prepareEntry()
    is HandleBiometricsPromptResult -> loadPasscodeEntry(event)
    is HandleFinish -> completeLogin(event.passcode)
    is RetryAction -> verifyAccessCode(event.passcode)
}
