/*
 * Keeps a boolean flag, a service reference and a mo.c_2 field for a
 * ConversationRemoteService.setEnabled call. invokeSuspend records the value it is given and sets
 * label's sign bit. It then calls setEnabled(false, this).
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationRemoteService.setEnabled}. */
public final class SetEnabledContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public mo.c_2 continuation;

   public ConversationRemoteService repository;

   public boolean flag;

   public Object result;

   public int label;

   public SetEnabledContinuation(
           final ConversationRemoteService owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Repeating the OR on a label whose sign bit is already set leaves label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.setEnabled(false, (zm.c_2) this);
   }
}
