package app.dispatch11

import conversation.repository.QueueSource

/**
 * Carries out the conversation screen's requests (the request functions of this package) on
 * [repository], the user's conversations on the server.
 */
internal class RequestHandler(val repository: QueueSource)
