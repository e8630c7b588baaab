/*
 * Action that wraps a single PasscodeEffect value and is compared by value.
 */
package app.onboarding.passcode

data class SendOutput(val output: PasscodeEffect) :
    PasscodeAction
