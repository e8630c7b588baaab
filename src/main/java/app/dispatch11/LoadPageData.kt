package app.dispatch11

import model.ConversationRequestHolder
import app.action.CreateConversationResult
import app.action.Event
import action.LoadPage

internal suspend fun loadPageData(handler: RequestHandler, request: LoadPage): Event {
    val pageNumber = request.pageNumber
    // The page count comes from the renderer, not from the request, so the same page number can
    // return different ranges as rendering changes.
    val pageCount = handler.renderer.render()

    // 1. Fetch page data using the store
    val result = handler.store.fetchPage(pageNumber, pageCount)

    // 2. Wrap the fetched result
    val data = ConversationRequestHolder(holder = result)

    // The user is read from the store's cache after the page fetch and sent alongside the page
    // data in one event.
    val user = handler.store.cache.load()

    // 3. Return the packaged event
    return CreateConversationResult(
        item = data,
        user = user
    )
}
