/*
 * An Action carrying one push token string, the same shape as UpdatePushToken.
 */
package app.action

data class PreparePushToken(val pushToken: String) : Action()
