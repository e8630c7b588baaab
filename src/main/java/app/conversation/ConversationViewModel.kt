package app.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import conversation.dto.GetOrganizationByLocationId
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The conversation screen's view model: opens the conversation [requestedId] (null: the user's
 * default one) and holds it, with its latest messages, as the server has it.
 */
class ConversationViewModel(val interactor: ConversationInteractor, requestedId: String?) : ViewModel() {
    /** The open conversation; null until it is read. */
    internal val conversation: StateFlow<GetOrganizationByLocationId?> = interactor.backend.conversation

    init {
        viewModelScope.launch { interactor.backend.getConversation(requestedId) }
    }

    fun getConversationId(): String = conversation.value!!.conversation.id

    /** Sends [message] into the conversation, then reads the conversation back from the server. */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            SendMessageCoroutine(this@ConversationViewModel, SendMessageAction(message)).invoke(this)
            SyncCoroutine(this@ConversationViewModel).invoke(this)
        }
    }
}
