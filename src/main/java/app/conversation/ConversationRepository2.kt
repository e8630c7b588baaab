/*
 * Wraps a queue source and a per-app conversation store. The fetch methods turn each QueueSuccess
 * into a ConversationRequest or Conversation and rethrow the error held by a QueueError. The store
 * methods load an app's state, change it and save a copy. After a successful cursor- or page-based
 * fetch, observeEvents emits on the shared flow so collectors of eventFlow are told. Some paths
 * also pass an id to the messaging event dispatcher. syncConversation ties the fetch methods
 * together, choosing one from the given id, an idle request and the pagination cursors.
 */
package app.conversation

import app.ui5.RequestUtils
import conversationkit.QueueError
import conversationkit.QueueErrors
import conversationkit.QueueSource
import conversationkit.QueueSuccess
import conversationkit.RetryableError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import messaging.MessagingEventDispatcher
import model.Conversation
import model.ConversationList
import model.ConversationRequest
import model.ConversationStatus
import model.PendingConversation
import storage.ConversationStore
import storage.FieldSet
import ui.forms.FormFields
import zendesk.ui.android.conversation.form.DisplayedField

internal class ConversationRepository2(
    val conversationKit: QueueSource,
    val conversationStore: ConversationStore,
    val coroutineScope: CoroutineDispatcher,
    val messagingEventDispatcher: MessagingEventDispatcher
) {
    /**
     * When this is true and no active conversation is stored, resolveActiveConversation throws
     * instead of fetching a page.
     */
    var userAccessRevoked: Boolean = false
    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber takes the
     * value, and the value is dropped when there is no subscriber.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()
    /**
     * Both cursors start null; a non-null nextCursor steers syncConversation toward cursor-based
     * fetches.
     */
    val paginationState = PaginationState().apply {
        cursor = null
        nextCursor = null
    }

    /**
     * Fetches from the nextCursor position; a QueueError is thrown before the event emit and the
     * dispatch, so those run only on success.
     */
    suspend fun loadConversation(): ConversationRequest {
        val next = paginationState.nextCursor
        val result = conversationKit.fetchNext(next)
        val value = when (result) {
            is QueueError -> throw result.error
            is QueueSuccess -> result.value as ConversationRequest
        }
        observeEvents()
        MessagingEventDispatcher.dispatch(messagingEventDispatcher, value.id)
        return value
    }

    /**
     * Rebuilds an app's stored field sets as FormFields keyed by conversation id, wrapping each
     * stored id and value pair in a DisplayedField. LinkedHashMap keeps the store's order, an app
     * with no stored conversations gives an empty map, and a repeated conversationId keeps the
     * later set.
     */
    suspend fun loadDisplayedFields(appId: String): Map<String, FormFields> {
        val result = LinkedHashMap<String, FormFields>()
        val conversationState = conversationStore.load(appId)
        for (entry in conversationState.conversations.entries) {
            val value = entry.value
            val fieldsMap = LinkedHashMap<Int, DisplayedField>()
            for (field in value.fields.entries) {
                val fieldId = field.key
                val fieldValue = field.value
                fieldsMap.put(fieldId, DisplayedField(fieldId, fieldValue))
            }
            val conversationId = value.conversationId
            result.put(conversationId, FormFields(conversationId, fieldsMap))
        }
        return result
    }

    /**
     * Pairs the current cursor, not nextCursor, with the given id.
     */
    suspend fun fetchConversationByKey(conversationId: String): ConversationRequest {
        val cursor = paginationState.cursor
        val result = conversationKit.fetchWithKey(cursor, conversationId)
        val value = when (result) {
            is QueueError -> throw result.error
            is QueueSuccess -> result.value as ConversationRequest
        }
        observeEvents()
        return value
    }

    /**
     * Unlike the cursor-based fetches, this one emits no event on eventChannel.
     */
    suspend fun fetchConversationDetails(conversationId: String): ConversationRequest {
        return when (val sentinel = conversationKit.fetchByConversationId(conversationId)) {
            is QueueSuccess -> sentinel.value as ConversationRequest
            is QueueError -> throw sentinel.error
        }
    }

    /**
     * The revoked check comes after the stored lookup, so a revoked user still gets an already
     * stored conversation.
     */
    suspend fun resolveActiveConversation(): Conversation {
        val current = conversationKit.fetchActiveConversation()
        if (current != null) {
            return current
        }
        if (userAccessRevoked) {
            throw IllegalStateException("User access has been revoked.")
        }
        val retry = paginationState.nextCursor
        val success = when (val result = conversationKit.fetchPage(retry)) {
            is QueueSuccess -> result.value as Conversation
            is QueueError -> {
                val error = result.error
                // This path returns before observeEvents, so no event is emitted even when the
                // second lookup succeeds.
                if (error is RetryableError) {
                    // Read the stored conversation once more before giving up
                    return conversationKit.fetchActiveConversation() ?: throw QueueErrors.userUnavailable
                }
                throw error
            }
        }
        observeEvents()
        val primaryId = findPrimaryId(success)
        // For example, a pending state with requests a and b, where b is primary, dispatches b's
        // id.
        if (success.state is PendingConversation && primaryId != null) {
            MessagingEventDispatcher.dispatch(messagingEventDispatcher, primaryId)
        }
        return success
    }

    /**
     * Reads only the stored active conversation and never fetches a page, unlike
     * resolveActiveConversation.
     */
    suspend fun fetchCurrentConversation(): String? {
        val current = conversationKit.fetchActiveConversation()
        if (current != null) {
            return RequestUtils.authorizationHeader(current)
        }
        return null
    }

    /**
     * Any QueueError gives null rather than throwing, as does a list with no IDLE request.
     */
    suspend fun findIdleConversation(): String? {
        val sentinel = conversationKit.fetchAll(0, true)
        if (sentinel !is QueueSuccess) {
            return null
        }
        val idleFiltered = ArrayList<ConversationRequest>()
        for (req in (sentinel.value as ConversationList).items) {
            if (req.status == ConversationStatus.IDLE) {
                idleFiltered.add(req)
            }
        }
        return idleFiltered.sortedWith(ReissueCoordinator(0)).firstOrNull()?.id
    }

    /**
     * The value is saved as the app's title, which loadConversationTitle reads back.
     */
    suspend fun updateConversationFlag(appId: String, value: String) {
        val conversationState = conversationStore.load(appId)
        val updated = conversationState.copy(title = value)
        conversationStore.save(updated)
    }

    /**
     * An explicit id wins. Next comes an idle request, unless both fetchFromQueue and ignoreIdle
     * are true. Then, with fetchFromQueue and a set nextCursor, the next queued request. Last
     * comes the active conversation's primary request, or the next queued one if it has none. An
     * id-based choice uses fetchConversationByKey when nextCursor is set, else
     * fetchConversationDetails. Example: null id, fetchFromQueue true, ignoreIdle false, idle id
     * x, nextCursor null gives fetchConversationDetails(x). resolveActiveConversation runs first,
     * so its throws end the call before any choice.
     */
    suspend fun syncConversation(conversationId: String?, fetchFromQueue: Boolean, ignoreIdle: Boolean): ConversationRequest {
        val active = resolveActiveConversation()
        val idleId = findIdleConversation()
        if (conversationId != null) {
            return fetchConversationDetails(conversationId)
        }
        if (!ignoreIdle || !fetchFromQueue) {
            if (idleId != null) {
                if (paginationState.nextCursor != null) {
                    return fetchConversationByKey(idleId)
                }
                return fetchConversationDetails(idleId)
            }
        }
        if (fetchFromQueue && paginationState.nextCursor != null) {
            return loadConversation()
        }
        val primaryId = findPrimaryId(active)
        val cursor = paginationState
        if (primaryId == null) {
            return loadConversation()
        }
        if (cursor.nextCursor != null) {
            return fetchConversationByKey(primaryId)
        }
        return fetchConversationDetails(primaryId)
    }

    suspend fun loadConversationTitle(appId: String): String? {
        return conversationStore.load(appId).title
    }

    /**
     * Adds or replaces one field in the conversation's FieldSet, creating the set if none exists.
     * An existing set's map is changed in place before the copy is saved.
     */
    suspend fun addDisplayedField(field: DisplayedField, appId: String, conversationId: String) {
        val loaded = conversationStore.load(appId)
        val conversations = loaded.conversations
        var existing = conversations.get(conversationId)
        if (existing != null) {
            val fieldId = field.a
            val value = field.b
            existing.fields.put(fieldId, value)
        } else {
            val set = FieldSet(conversationId)
            val fieldId = field.a
            val value = field.b
            set.fields.put(fieldId, value)
            existing = set
        }
        conversations.put(conversationId, existing)
        conversationStore.save(loaded.copy(conversations = conversations))
    }

    /**
     * Switches to the given dispatcher before emitting, and suspends until current subscribers
     * take the value.
     */
    suspend fun observeEvents() {
        withContext(coroutineScope) {
            eventChannel.emit(Unit)
        }
    }

    companion object {
        /**
         * Returns the id of the first request flagged primary, or null when none is flagged or the
         * list is empty.
         */
        @JvmStatic
        fun findPrimaryId(conversation: Conversation): String? {
            return conversation.requests.firstOrNull { it.isPrimary }?.id
        }
    }
}
