package app.passcode2

/**
 * Each listed event type maps to exactly one handler; any other event is left unhandled.
 */
private suspend fun PasscodeEntryViewModel.handleEvent(event: PasscodeEvent) = when (event) {
    is CardEntryEvent -> handleOutput(event.output)
    is CardFetchedAction -> prepareEntry()
    is HandleBiometricsPromptResult -> loadPasscodeEntry(event)
    is HandleFinish -> completeLogin(event.passcode)
    is RetryAction -> verifyAccessCode(event.passcode)
    else -> Unit
}
