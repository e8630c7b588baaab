/*
 * Holds a key and a ConversationSyncService reference for a
 * ConversationLocalStore.syncConversation call. Resuming saves the incoming value and sets label's
 * sign bit. It then calls syncConversation with a null String and this object, returning what that
 * call returns.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationLocalStore.syncConversation}. */
public final class SyncConversationContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public String key;

   public ConversationSyncService source;

   public Object result;

   public int label;

   public SyncConversationContinuation(
           final ConversationLocalStore owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncConversation((String) null, (zm.c_2) this);
   }
}
