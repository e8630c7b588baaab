// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.messagesdivider.MessagesDividerRendering (SDK not served): what a messages divider shows.
package zendesk.ui.android.conversation.messagesdivider

import messages.MessagesDividerState

data class MessagesDividerRendering(val state: MessagesDividerState = MessagesDividerState("", null, null, null))
