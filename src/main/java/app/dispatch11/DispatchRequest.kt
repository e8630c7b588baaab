/*
 * Turns each incoming Action into the Event that answers it. Some events are built straight from
 * the request's own fields, most come from RequestHandler methods, and conversation and page
 * lookups go through the package helpers fetchItem, fetchStatus and loadPageData. CreateUser is
 * answered with a CreateUserResult that carries Failure(ErrorCode.UNKNOWN) and a null second
 * value, without calling the handler. Logout is handled here: it clears the handler's cache and
 * resets its session store before returning LogoutResult.
 */
package app.dispatch11

import app.action.Action
import action.CloseAction
import action.CloseConversation
import action.ClearSession
import action.CreateUser
import app.action.CreateUserResult
import action.DeleteConversation
import app.action.Event
import action.FetchConversations
import app.action.GetConversation
import action.GetConversationMetadata
import app.action.GetWaitTimeForConversation
import action.LoadConversationDetails
import action.LoadConversations
import action.LoadMoreMessages
import action.LoadPage
import action.Logout
import action.LogoutResult
import app.action.LoginUser
import action.MessageReceived
import app.action.NetworkConnectionChanged
import app.action.NetworkConnectionStatusUpdate
import action.NetworkStatusRequest
import action.NetworkStatusResult
import action.NoEvent
import app.action.PersistedUserRetrieve
import app.action.PreparePushToken
import app.action.PrepareMessage
import app.action.ProactiveMessageReferral
import app.action.PushCacheIntegrationId
import action.RefreshAll
import app.action.RefreshConversation
import app.action.SendActivityData
import app.action.SendMessage
import app.action.SendPostbackAction
import action.SetChannel
import action.SetConversationStatus
import app.action.SetVisitType
import action.SyncConversations
import action.SyncMessages
import app.action.UpdateAppUserLocale
import app.action.UpdateConversationMetadata
import app.action.UpdateDownloadStatusAction
import app.action.UpdatePushToken
import app.action.UserMergeReceived
import action.UserRetrieveResult
import model.ErrorCode
import model.Failure

/**
 * This is suspend because the helpers it calls, such as fetchItem and loadPageData, are suspend
 * functions. The returned Event is whatever the matching branch produces, and an exception from
 * the handler or a helper propagates to the caller unchanged.
 */
suspend fun dispatchRequest(request: Action, handler: RequestHandler): Event {
    // Branches are tested from top to bottom and the first matching type wins. Any action that
    // matches no branch falls through to else and yields NoEvent.
    return when (request) {
        is LoadConversations -> {
            // Only request.dbKey is passed on. fetchItem uses it to look up the conversation
            // request in handler.repository and wraps the lookup in a ConversationAddedResult.
            fetchItem(handler, request.dbKey)
        }
        is LoadPage -> {
            // loadPageData takes the page count from handler.renderer.render() and fetches
            // request.pageNumber from handler.store. It then pairs that page with the user loaded
            // from the store's cache inside a CreateConversationResult.
            loadPageData(handler, request)
        }
        is SyncConversations -> handler.syncConversations()
        is FetchConversations -> handler.fetchConversations()
        is RefreshAll -> handler.refreshAll()

        is NetworkStatusRequest -> NetworkStatusResult(connected = request.status)
        is NetworkConnectionStatusUpdate -> NetworkConnectionChanged(
            status = request.connectionStatus
        )
        is PersistedUserRetrieve -> UserRetrieveResult(user = request.user)
        is UserMergeReceived -> handler.userMergeReceived(request)
        is LoginUser -> handler.loginUser(request)
        is UpdateAppUserLocale -> handler.updateAppUserLocale(request)

        is CloseConversation -> handler.closeConversation(convId = request.conversationId)
        is DeleteConversation -> handler.deleteConversation(request)

        is SetConversationStatus -> handler.setConversationStatus(request)
        is GetConversation -> fetchStatus(handler, request)
        is LoadConversationDetails -> handler.loadConversationDetails(request)
        is UpdateConversationMetadata -> handler.updateConversationMetadata(request)
        is RefreshConversation -> handler.refreshConversation()

        is SyncMessages -> handler.syncMessages(request)
        is LoadMoreMessages -> handler.loadMoreMessages(request)
        is PrepareMessage -> handler.prepareMessage(request)
        is SendMessage -> handler.sendMessage(request)
        is MessageReceived -> handler.messageReceived(request)

        is PreparePushToken -> handler.preparePushToken(request)
        is UpdatePushToken -> handler.updatePushToken(request)
        is PushCacheIntegrationId -> handler.pushCacheIntegrationId(request)

        is CreateUser -> CreateUserResult(Failure(ErrorCode.UNKNOWN), null)
        is Logout -> {
            // The cache is cleared first and the session store is reset second. If either call
            // throws, LogoutResult is never returned.
            handler.cache.clear()
            handler.sessionStore.reset()
            LogoutResult
        }

        is SendActivityData -> handler.sendActivityData(request)

        is SetChannel -> handler.setChannel(request)
        is SetVisitType -> handler.setVisitType(request)

        is ClearSession -> handler.clearSession(request)

        is ProactiveMessageReferral -> handler.proactiveMessageReferral(intent = request)

        is SendPostbackAction -> handler.sendPostbackAction(request)
        is CloseAction -> handler.close(request)
        is UpdateDownloadStatusAction -> handler.updateDownloadStatus(request)
        is GetConversationMetadata -> handler.getConversationMetadata(request)
        is GetWaitTimeForConversation -> handler.getWaitTimeForConversation(request)
        // Unsupported actions produce no event
        else -> NoEvent
    }
}
