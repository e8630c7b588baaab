/*
 * Stores an UpdateRequest and a mo.c_2 field for a ConversationRemoteService.applyUpdate call.
 * invokeSuspend saves the value it is given and sets label's sign bit. It then returns whatever
 * applyUpdate(null, this) returns.
 */
package app.conversation.repository;

import app.conversation.model.UpdateRequest;

/** Suspended-call state for {@code ConversationRemoteService.applyUpdate}. */
public final class ApplyUpdateContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   /**
    * repository has the same type as owner but is a separate, non-final field that no code here
    * assigns.
    */
   public ConversationRemoteService repository;

   public UpdateRequest request;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public ApplyUpdateContinuation(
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
      return this.owner.applyUpdate((UpdateRequest) null, (zm.c_2) this);
   }
}
