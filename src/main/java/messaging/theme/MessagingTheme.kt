package messaging.theme

/** The colours MessagingActivity draws with, resolved by ThemeResolver. */
internal data class MessagingTheme(
  val primaryColor: Int,
  val onPrimaryColor: Int,
  val messageColor: Int,
  val onMessageColor: Int,
)
