/*
 * A rewards side effect that wraps one RewardsOutput and compares by value.
 */
package app.map

data class SendOutput(
    val output: RewardsOutput
) : RewardsSideEffect
