package messaging.channel

/** A messaging channel: [id] is the app id the conversation API serves it under. */
internal data class ChannelConfig(val id: String)
