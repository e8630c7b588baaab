/*
 * Builds an Intent that opens MessagingActivity tagged with the channel key and, only when one is
 * given, the conversation id under MessagingViewModel.CONVERSATION_ID.
 */
package messaging.viewmodel

import android.content.Context
import android.content.Intent
import messaging.channel.ChannelConfig
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class ConversationIntentBuilder(
  context: Context,
  channelConfig: ChannelConfig,
  conversationId: String?,
) {
  public val intent: Intent =
    Intent(context, MessagingActivity::class.java)

  init {
    // For example, a channelConfig.id of abc yields the value channelKey=abc.
    intent.channelKey = "channelKey=${channelConfig.id}"
    conversationId?.let { intent.putExtra(MessagingViewModel.CONVERSATION_ID, it) }
  }
}
