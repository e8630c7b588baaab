/*
 * An Action carrying one push token string, the same shape as PreparePushToken.
 */
package app.action

data class UpdatePushToken(val pushToken: String) : Action()
