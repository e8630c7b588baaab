/*
 * Runs a LoadPage request's query, which must be a CachedQuery or the cast throws, on the
 * repository database with CachedRowMapper, returning the rows wrapped in Success.
 */
package app.dispatch11

import actions.ConversationLoaded
import actions.LoadPage
import model.CachedRowMapper
import query.CachedQuery
import state.Success

suspend fun RequestHandler.loadCached(request: LoadPage): ConversationLoaded{
val cached = request.query as CachedQuery
val r = repository.database.query(
                cached.limit,
                CachedRowMapper(),
                cached.selection,
                cached.order,
            )
            return ConversationLoaded(r.let(::Success))
}
