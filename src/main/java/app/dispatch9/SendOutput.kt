/*
 * Effect that PhoneCodeEntryViewModel sends to pass one output value out of the screen.
 */
package app.dispatch9

data class SendOutput(val output: PhoneCodeHost) : PhoneCodeView
