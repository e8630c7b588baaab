/*
 * The fragment unwraps this event in handleEffect and forwards the output to its caller.
 */
package com.alleria.wallet.savings.impl.autocontributions

data class SendOutput(val output: AutoContributionsOutput) : AutoContributionsUiEvent
