package app.conversation.bridge

/**
 * State holder for the [zendesk.ui.android.conversation.conversationextension.ConversationExtensionView],
 * which determines what is rendered on the UI.
 *
 * @property contentState The [ActionPayload] holding the state of the content being displayed
 * @property iconColor The [Int] representation of the icon color
 * @property backgroundColor The [Int] representation of the background color
 * @property buttonBackgroundColor The [Int] representation of the button background color
 * @property textColor The [Int] representation of the text color
 * @property buttonColor The [Int] representation of the button color
 * @property indicatorColor The [Int] representation of the loading indicator color
 * @property navigationButtonBackgroundColor The [Int] representation of the navigation button
 * background color
 * @property focusedStateBorderColor The [Int] representation of the focused state border color
 * @property title The title shown in the header
 * @property url The url of the extension content
 * @property userAgent The user agent used for the extension content
 * @property showBackButton Whether the back button is shown in the header
 */
internal data class VelveLorState(
    val contentState: ActionPayload,
    val iconColor: Int,
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val textColor: Int,
    val buttonColor: Int,
    val indicatorColor: Int,
    val navigationButtonBackgroundColor: Int,
    val focusedStateBorderColor: Int,
    val title: String,
    val url: String,
    val userAgent: String,
    val showBackButton: Boolean
)
