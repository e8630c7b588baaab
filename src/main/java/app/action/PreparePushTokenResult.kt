package app.action

/** The push token was saved for the next client update. */
data class PreparePushTokenResult(val pushToken: String) : Event()
