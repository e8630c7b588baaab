/*
 * Continuation for ConversationLocalStore.loginUser. Between suspensions it keeps a user, a
 * session, a sync service, a conversation id, a token and a secret, with the resume value and
 * label. A UserAlreadyLoggedInException from loginUser leaves through invokeSuspend.
 */
package app.conversation.repository;

import zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException;

public final class RepositoryLContinuation extends zm.ContinuationImpl2 {
    public Object user;
    public Object session;
    public ConversationSyncService userProfile;
    public String conversationId;
    public String token;
    public String secret;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryLContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws UserAlreadyLoggedInException {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loginUser with a null placeholder, handing over this object and its saved
        // state.
        return this.repository.loginUser(null, this);
    }
}
