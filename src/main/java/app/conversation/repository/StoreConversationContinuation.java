/*
 * Holds three untyped fields and a label for a ConversationLocalStore.storeConversation call. On
 * resume it saves the incoming value and sets label's sign bit. It then calls
 * storeConversation(null, this) and returns that call's result unchanged.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationLocalStore.storeConversation}. */
public final class StoreConversationContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public Object second;

   public Object first;

   public Object third;

   public Object result;

   public int label;

   public StoreConversationContinuation(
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
      return this.owner.storeConversation(null, (zm.c_2) this);
   }
}
