package app.rewards.util

/** The stacked offer when the Mastercard Easy Savings flag is set (a null flag counts as false), else null. */
fun <T> easySavings(enabled: Boolean?, offer: T): T? = if (enabled == true) offer else null
