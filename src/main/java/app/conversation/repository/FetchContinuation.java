/*
 * Keeps a key and a label for a ConversationSyncService.fetch call. On resume it saves the
 * incoming value and sets label's sign bit. It then calls fetch with three nulls followed by this
 * object, returning its result.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationSyncService.fetch}. */
public final class FetchContinuation extends zm.c_2 {

   public final ConversationSyncService owner;

   public String key;

   public Object result;

   public int label;

   public FetchContinuation(final ConversationSyncService owner, final zm.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, null, null, (zm.c_2) this);
   }
}
