/*
 * Holds a store reference and a label for a ConversationCacheStore.load call, which takes only
 * this object. On resume it stores the incoming value and sets label's sign bit. It then calls
 * load again.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationCacheStore.load}. */
public final class LoadContinuation extends zm.c_2 {

   public final ConversationCacheStore owner;

   public ConversationCacheStore service;

   public Object result;

   public int label;

   public LoadContinuation(final ConversationCacheStore owner, final zm.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load((zm.c_2) this);
   }
}
