/*
 * Renames the conversation through the repository and answers with Done.
 */
package app.dispatch11

import actions.Done
import actions.Rename

suspend fun RequestHandler.rename(request: Rename): Done{
repository.rename(request.conversationId, request.name)
                return Done
}
