/*
 * Helpers that return a copy of ConversationsListScreenState with some fields replaced, leaving
 * the input state unchanged. withFullState replaces the list state, items and loading flag in one
 * copy and also resets status and page, while the other helpers change one field each.
 */
package app.statements.ui

import conversations.ConversationStatus
import conversationslist.ConversationsListScreenState
import conversationslist.ConversationsListState
import conversationslist.HomeListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

fun withState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState,
): ConversationsListScreenState =
    conversationsListScreenState.copy(listState = conversationsListState)

/**
 * Sets status to NONE and currentPage to page, which defaults to 0, so a call without a page
 * resets paging; the items become a persistent list.
 */
fun withFullState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState,
    conversations: List<HomeListItem>,
    isLoading: Boolean,
    page: Int = 0,
): ConversationsListScreenState =
    conversationsListScreenState.copy(
        listState = conversationsListState,
        conversations = conversations.toPersistentList(),
        isLoading = isLoading,
        status = ConversationStatus.NONE,
        currentPage = page,
    )

fun withConversations(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsList: ImmutableList<HomeListItem>,
): ConversationsListScreenState = conversationsListScreenState.copy(conversations = conversationsList)

/**
 * Delegates to withState with the same arguments, so it gives an identical result.
 */
fun applyListState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState,
): ConversationsListScreenState = withState(conversationsListScreenState, conversationsListState)
