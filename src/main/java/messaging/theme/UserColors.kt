package messaging.theme

/** Colours of the messaging screens: the brand colour, the text on it, and the business's message bubbles and their text. */
internal data class UserColors(
  val primaryColor: Int,
  val onPrimaryColor: Int,
  val messageColor: Int,
  val onMessageColor: Int,
)
