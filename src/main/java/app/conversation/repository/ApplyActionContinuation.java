/*
 * Keeps three ids, a ReplyAction and a mo.c_2 field for a ConversationRemoteService.applyAction
 * call. On resume it stores the incoming value and sets label's sign bit. It then calls
 * applyAction again with four nulls and this object.
 */
package app.conversation.repository;

import app.conversation.model.ReplyAction;

/** Suspended-call state for {@code ConversationRemoteService.applyAction}. */
public final class ApplyActionContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String secondId;

   public ReplyAction request;

   public ConversationRemoteService repository;

   public String firstId;

   public String thirdId;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public ApplyActionContinuation(
           final ConversationRemoteService owner,
           final zm.c_2 completion
   ) {
      super(completion);
      // owner is final, so every invokeSuspend call re-enters the same service instance.
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyAction(null, null, null, null, (zm.c_2) this);
   }
}
