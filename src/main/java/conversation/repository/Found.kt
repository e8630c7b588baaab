package conversation.repository

import conversation.dto.ConversationDto

/** The outcome of reading the user's conversations. */
internal sealed interface ConversationsLookup

/** The user's conversations were read: [value]. */
internal data class Found(val value: ConversationsPage) : ConversationsLookup

/** The user has no conversations the server could list. */
internal object NotFound : ConversationsLookup

/** One page of the user's conversations. */
internal data class ConversationsPage(val items: List<ConversationDto>)
