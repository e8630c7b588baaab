package app.conversation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import actions.LoadById
import actions.LoadDetail
import app.action.LoadMoreMessages2
import app.action.SendActivityData
import app.core.Action
import app.dispatch11.RequestHandler
import app.dispatch11.loadDetail
import app.dispatch11.loadFirst
import app.dispatch11.loadId
import app.event.FileAttachmentEvent
import app.event.LaunchConversationEvent
import app.ui5.ConversationAction
import app.ui5.ConversationEvent
import conversation.dto.GetOrganizationByLocationId
import app.logging.Errors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The conversation screen's view model: opens the conversation [requestedId] (null: the user's
 * default one) and holds it, with its latest messages, as the server has it.
 */
class ConversationViewModel(val interactor: ConversationInteractor, requestedId: String?) : ViewModel() {
    /** The open conversation; null until it is read. */
    internal val conversation: StateFlow<GetOrganizationByLocationId?> = interactor.backend.conversation

    /** Follows the user's conversations once the screen is left, in the app process's scope. */
    val tracker = ConversationTracker(ProcessLifecycleOwner.get().lifecycleScope, interactor.backend)

    /** Brings the screen's state up to date from the server. */
    val stateRefresher = ConversationStateRefresher(interactor.backend)

    private val back = MutableStateFlow(false)

    /** True once the screen is to be left. */
    val leaving: StateFlow<Boolean> = back

    /** Carries out the screen's requests on the server (the app.dispatch11 requests). */
    private val handler = RequestHandler(interactor.backend)

    init {
        viewModelScope.launch { if (requestedId != null) handler.loadId(LoadById(requestedId)) else handler.loadFirst() }
    }

    fun getConversationId(): String = conversation.value!!.conversation.id

    /** The open conversation's id; null until it is read. */
    fun currentConversationId(): String? = conversation.value?.conversation?.id

    /** What the screen is to do next for the user (open a file, launch an extension), in order. */
    val markerChannel = Channel<ConversationMarker>(Channel.UNLIMITED)

    /** The user's messages the server refused, shown as failed after the conversation's (a tap sends one again). */
    val failedMessages = MutableStateFlow<List<String>>(emptyList())

    /** Sends [message] into the conversation, then reads the conversation back from the server; a refused send stays as failed. */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            failedMessages.value -= message
            try {
                SendMessageCoroutine(this@ConversationViewModel, SendMessageAction(message)).invoke(this)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Errors.e(e) { "Failed to send message" }
                failedMessages.value += message
            }
            SyncCoroutine(this@ConversationViewModel).invoke(this)
        }
    }

    /** Carries out a screen action: [BackAction] leaves the screen. */
    fun dispatch(action: Action) {
        if (action is BackAction) back.value = true
    }

    /** Hands [action] to the user's conversations on the server: an activity in a conversation, or a page of earlier messages. */
    suspend fun dispatch(action: app.action.Action) {
        when (action) {
            is SendActivityData -> interactor.backend.sendActivity(action.activityData, action.conversationId)
            is LoadMoreMessages2 -> handler.loadDetail(LoadDetail(action.conversationId, action.beforeTimestamp))
        }
    }

    /** Reports [event] of the screen: the user started typing, a file attachment to open, an extension to launch. */
    fun onEvent(event: ConversationEvent) {
        if (event is TypingStart) {
            viewModelScope.launch { dispatch(SendActivityData(ConversationEventType.TYPING_START, event.conversationId)) }
        }
        if (event is FileAttachmentEvent) viewModelScope.launch { OpenFileAttachmentTask(event, this@ConversationViewModel).execute() }
        if (event is LaunchConversationEvent) viewModelScope.launch { LaunchConversationTask(event, this@ConversationViewModel).execute() }
    }

    /** Carries out [action] of the user: loading earlier messages. */
    fun onAction(action: ConversationAction) {
        if (action is LoadMoreMessages) {
            viewModelScope.launch { dispatch(LoadMoreMessages2(action.conversationId, action.beforeTimestamp)) }
        }
    }

    /** Loads the messages before the oldest one shown, while the server has older ones. */
    fun loadOlderMessages() {
        val open = conversation.value ?: return
        if (open.hasPrevious) onAction(LoadMoreMessages(open.conversation.id, open.messages.first().received))
    }

    /** Leaves the conversation [owner] shows: marks it read, then leaves the screen. */
    fun leave(owner: LifecycleOwner) {
        viewModelScope.launch { OpenConversationCoroutine(this@ConversationViewModel, owner).invoke(this) }
    }

    /** Brings the screen's conversation up to date from the server. */
    fun refresh() {
        viewModelScope.launch { RefreshStateTask(this@ConversationViewModel).execute() }
    }
}
