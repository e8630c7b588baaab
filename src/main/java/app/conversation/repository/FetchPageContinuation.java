/*
 * Holds a key and a label for a ConversationSyncService.fetchPage call. Resuming stores the
 * incoming value and sets label's sign bit. It then calls fetchPage(0, null, null, this) and
 * returns what that call returns.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationSyncService.fetchPage}. */
public final class FetchPageContinuation extends zm.c_2 {

   public final ConversationSyncService owner;

   public String key;

   public Object result;

   public int label;

   public FetchPageContinuation(final ConversationSyncService owner, final zm.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchPage(0, null, null, (zm.c_2) this);
   }
}
