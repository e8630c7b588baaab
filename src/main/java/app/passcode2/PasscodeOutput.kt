package app.passcode2

/**
 * One-off effects the passcode lock view model sends to its coordinator.
 */
sealed interface PasscodeOutput : PasscodeViewState
