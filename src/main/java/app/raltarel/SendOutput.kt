/*
 * An effect wrapping a RaltaRelOutput, sent through the view model's sendEffect.
 */
package app.raltarel

data class SendOutput(val output: com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput) : ProfileListener
