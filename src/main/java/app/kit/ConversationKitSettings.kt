package app.kit

/** The conversation kit's settings: the app (channel) [appId] the kit talks to. */
data class ConversationKitSettings(val appId: String)
