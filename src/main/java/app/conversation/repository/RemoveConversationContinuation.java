/*
 * Holds a store reference and one untyped field for a ConversationLocalStore.removeConversation
 * call. Resuming saves the incoming value and sets label's sign bit. It then calls
 * removeConversation(null, this) and returns whatever that returns.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationLocalStore.removeConversation}. */
public final class RemoveConversationContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public ConversationLocalStore repository;

   public Object first;

   public Object result;

   public int label;

   public RemoveConversationContinuation(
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
      return this.owner.removeConversation(null, (zm.c_2) this);
   }
}
