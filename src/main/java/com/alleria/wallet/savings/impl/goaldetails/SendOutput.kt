/*
 * The fragment handles this effect by passing the wrapped output to sendOutput.
 */
package com.alleria.wallet.savings.impl.goaldetails

data class SendOutput(val output: GoalDetailsOutput) : GoalDetailsViewEffect
