/*
 * Fetches a count from the repository using the request's count and filter, wrapped in Success
 * inside CountLoaded.
 */
package app.dispatch11

import actions.CountLoaded
import actions.LoadCount
import state.Success

suspend fun RequestHandler.loadCount(request: LoadCount): CountLoaded{
return CountLoaded(
            repository.fetchCount(
                request.count,
                request.filter,
            ).let(::Success)
        )
}
