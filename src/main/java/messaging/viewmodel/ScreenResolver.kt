/*
 * Chooses between the conversation screen and the conversation list, based on settings and on
 * whether the repository finds any conversations.
 */
package messaging.viewmodel

import conversation.repository.Found
import conversation.repository.NotFound
import conversation.repository.QueueSource
import messaging.settings.MessagingSettings

internal class ScreenResolver(
  private val sdkRepository: QueueSource,
  private val settings: MessagingSettings,
) {
  public suspend fun isEligible(): Boolean = isNotificationEligible() == CONVERSATION_LIST_SCREEN

  /**
   * With messaging enabled and multiple conversations on, exactly one conversation and pre-chat
   * off gives CONVERSATION_SCREEN; zero or two conversations give CONVERSATION_LIST_SCREEN;
   * disabled, single-conversation mode or NotFound give CONVERSATION_SCREEN.
   */
  public suspend fun isNotificationEligible(): ShowCardLockedEffect {
    if (!settings.enabled) return CONVERSATION_SCREEN
    val multipleConvsEnabled =
      settings.multiConvsEnabled
    val preChatFormEnabled = settings.preChatFormEnabled
    return when (val conversations = sdkRepository.getConversations()) {
      is Found ->
        when {
          !multipleConvsEnabled -> CONVERSATION_SCREEN
          conversations.value.items.size != 1 -> CONVERSATION_LIST_SCREEN
          preChatFormEnabled -> CONVERSATION_LIST_SCREEN
          else -> CONVERSATION_SCREEN
        }
      is NotFound -> CONVERSATION_SCREEN
    }
  }
}
