package app.conversation2;

import app.action.PushCacheIntegrationId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for cacheIntegrationId, keeping the config across a suspension.
 */
public final class ConfigContinuation extends ContinuationImpl {
    public final ConversationKitService this$0;
    public PushCacheIntegrationId config;
    public Object result;
    public int label;

    public ConfigContinuation(ConversationKitService conversationKitService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = conversationKitService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so cacheIntegrationId restarts from the saved step in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cacheIntegrationId(null, this);
    }
}
