/*
 * Holds the messaging screen state as a StateFlow of CardOrderInfo, which starts at
 * ConversationsListScreenState. On creation it either resolves an entry point through Delayer,
 * when there is neither a conversation id nor a notification, or goes straight to a conversation.
 * handleEvent then drives the later transitions through the same flow. Analytics events are sent
 * in their own coroutines on viewModelScope, so tracking never delays a state update.
 */
package messaging.viewmodel

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.analytics.ConversationClosedEvent
import messaging.analytics.ConversationListShownEvent
import messaging.analytics.ConversationOpenedEvent
import messaging.analytics.ConversationQueueManager
import messaging.analytics.OpenAtmLimitsAction
import session.Delayer

internal class MessagingViewModel(
  private val messagingEntryPointHandler: Delayer,
  private val savedStateHandle: SavedStateHandle,
  private val analyticsProcessor: ConversationQueueManager,
) : ViewModel() {
  /**
   * Read once from the saved state; a BackAction later replaces only this field, not the saved
   * value.
   */
  private var conversationId: String? = savedStateHandle.getStateFlow<String?>(CONVERSATION_ID,
      null)
      .value
  // A notification id of -1 means the screen was not opened from a notification.
  private val notificationId =
      savedStateHandle.getStateFlow(NOTIFICATION_ID, -1)
  private val stateFlow: MutableStateFlow<CardOrderInfo> =
      MutableStateFlow(ConversationsListScreenState)
  public val sharedState: StateFlow<CardOrderInfo> = stateFlow.asStateFlow()

  /**
   * Always emits the loading state first, then Success with isPushNotification true; a
   * notificationId of -1 becomes null, so 7 yields CloseAction(notificationId = 7) plus
   * ConversationOpenedEvent, while -1 yields null plus ConversationListShownEvent.
   */
  private fun showConversation(conversationId: String?, notificationId: Int?) {
    stateFlow.update {
      GetCardAccountAndDisputeBalance
    }
    stateFlow.update {
      Success(
          isPushNotification = true,
          screen = CloseAction(
              conversationId = conversationId,
              notificationId = notificationId
                .takeIf { it != -1 },
          ),
      )
    }
    if (notificationId == -1) {
      trackAnalytics(ConversationListShownEvent)
    } else {
      trackAnalytics(ConversationOpenedEvent)
    }
  }

  init {
    if (conversationId == null &&
      notificationId.value == -1) {
      initialize()
    } else {
      showConversation(conversationId, notificationId.value)
    }
    // Tracked on every construction, after the first state has been chosen.
    trackAnalytics(OpenAtmLimitsAction)
  }

  public fun handleEvent(event: CardReorderHolder) {
    when (event) {
      is CardEntryViewState -> {
        initialize()
      }

      is BackAction -> {
        conversationId = event.conversationId
        showConversation(conversationId, notificationId.value)
      }

      // Only a conversation screen that was not entered through showConversation fires
      // ConversationClosedEvent; then the state returns to the list.
      CardEntryViewModel -> {
        (stateFlow.value as? Success)?.let {
          val currentScreen = when (it.screen) {
            is CloseAction -> "ConversationFragment"
            else -> "ConversationListFragment"
          }
          if (currentScreen == "ConversationFragment" && !it.isPushNotification) {
            trackAnalytics(ConversationClosedEvent)
          }
        }
        stateFlow.update {
          ConversationsListScreenState
        }
        // notificationId is a flow over this key, so clearing it here makes later showConversation
        // calls and recreations behave as if there was no notification.
        savedStateHandle[NOTIFICATION_ID] = -1
      }
    }
  }

  /**
   * Emits loading at once, then replaces it asynchronously with either an error state or the
   * resolved screen.
   */
  private fun initialize() {
    stateFlow.update {
      GetCardAccountAndDisputeBalance
    }
    viewModelScope.launch {
      val effect = messagingEntryPointHandler.resolveEntryPoint()
      stateFlow.update {
        // A BlockerEffect becomes LoadSettingsContinuation carrying its error; any other effect is
        // shown directly as the Success screen.
        if (effect is BlockerEffect) {
          LoadSettingsContinuation(effect.error)
        } else {
          Success(isPushNotification = false, screen = effect)
        }
      }
    }
  }

  /**
   * Fire-and-forget: processing is cancelled along with viewModelScope if the view model is
   * cleared first.
   */
  private fun trackAnalytics(analyticsEvent: AnalyticsEvent) {
    viewModelScope.launch {
      analyticsProcessor.process(analyticsEvent)
    }
  }

  public companion object {
    public const val CONVERSATION_ID: String = "CONVERSATION_ID"

    private const val NOTIFICATION_ID: String = "NOTIFICATION_ID"
  }
}
