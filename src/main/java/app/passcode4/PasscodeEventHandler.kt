/*
 * Maps each screen event to its outcome: only VerifyPasscode does work, and the other events
 * become navigation or error effects.
 */
package app.passcode4

internal suspend fun LocationPasscodeViewModel.handlePasscodeEvent(event: PasscodeEvent) {
    when (event) {
        is VerifyPasscode -> submitPasscode(event)
        is DialogDismissed -> sendEffect(NavigateBack)
        is CancelEvent -> sendEffect(NavigateToNext)
        is ResumeEvent -> sendEffect(ShowLocationError)
    }
}
