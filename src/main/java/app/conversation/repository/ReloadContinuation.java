/*
 * Keeps a service reference and a mo.c_2 field for a ConversationRemoteService.reload call.
 * invokeSuspend records the value it is given and sets label's sign bit. It then calls reload with
 * this object as its only argument, returning that call's result.
 */
package app.conversation.repository;

/** Suspended-call state for {@code ConversationRemoteService.reload}. */
public final class ReloadContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public ConversationRemoteService repository;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public ReloadContinuation(
           final ConversationRemoteService owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.reload(this);
   }
}
