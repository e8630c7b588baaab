/*
 * Continuation for ConversationLocalStore.loadConversationsPage. Between suspensions it keeps a
 * conversation list, a sync service, a page token and a page size, next to the resume value and
 * label.
 */
package app.conversation.repository;

public final class RepositoryEContinuation extends zm.ContinuationImpl2 {
    public Object conversationList;
    public ConversationSyncService user;
    public String pageToken;
    public int pageSize;
    public Object result;
    public int label;
    public final ConversationLocalStore repository;

    public RepositoryEContinuation(ConversationLocalStore conversationLocalStore, zm.ContinuationImpl2 completion) {
        super(completion);
        this.repository = conversationLocalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0 and false are placeholders; the page values the call resumes with are held on this
        // object.
        return this.repository.loadConversationsPage(0, false, this);
    }
}
