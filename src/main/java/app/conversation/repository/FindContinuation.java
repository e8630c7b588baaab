/*
 * Keeps a key, one untyped field and a label for a ConversationCacheStore.find call. invokeSuspend
 * saves the value it is given and sets label's sign bit. It then calls find(null, this) and
 * returns its result.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationCacheStore.find}. */
public final class FindContinuation extends zm.c_2 {

   public final ConversationCacheStore owner;

   public String key;

   public Object first;

   public Object result;

   public int label;

   public FindContinuation(final ConversationCacheStore owner, final zm.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.find(null, (zm.c_2) this);
   }
}
