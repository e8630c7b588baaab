/*
 * Casts the LoadPage query to PagedQuery, which throws if it is another type, runs it with
 * PagedRowMapper, and pairs the query's id with the result's id.
 */
package app.dispatch11

import actions.LoadPage
import actions.PageLoaded
import model.PagedRowMapper
import query.PagedQuery

suspend fun RequestHandler.loadPage(request: LoadPage) = (request.query as PagedQuery).let {
            PageLoaded(
                (request.query as PagedQuery).id,
                repository.database.query(
                    it.limit,
                    PagedRowMapper(),
                    it.selection,
                    it.order,
                ).id,
            )
        }
