/*
 * Deletes the request's conversation through the repository, then answers with Done.
 */
package app.dispatch11

import actions.Delete
import actions.Done

suspend fun RequestHandler.delete(request: Delete): Done{
repository.delete(request.conversationId)
                return Done
}
