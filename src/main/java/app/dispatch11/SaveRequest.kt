/*
 * Saves the item to the conversation and returns that item wrapped in Success.
 */
package app.dispatch11

import actions.Save
import actions.Saved
import state.Success

suspend fun RequestHandler.save(request: Save): Saved{
repository.save(request.conversationId, request.item)
        return Saved(request.item.let(::Success))
}
