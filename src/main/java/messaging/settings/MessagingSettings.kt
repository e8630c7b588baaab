package messaging.settings

import messaging.theme.UserColors

/**
 * The channel's messaging settings: whether messaging is on, whether users may have several
 * conversations, whether a pre-chat form comes first, and the brand colours for light and dark mode.
 */
internal data class MessagingSettings(
  val enabled: Boolean,
  val multiConvsEnabled: Boolean,
  val preChatFormEnabled: Boolean,
  val lightColors: UserColors,
  val darkColors: UserColors,
)
