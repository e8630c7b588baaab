/*
 * Keeps an attribute Map, a ConversationRequest and a mo.c_2 field for a
 * ConversationRemoteService.applyRequest call. invokeSuspend records the value it is given, sets
 * the top bit of label and calls applyRequest(null, null, this).
 */
package app.conversation.repository;

import java.util.Map;

import app.conversation.model.ConversationRequest;

/** Suspended-call state for {@code ConversationRemoteService.applyRequest}. */
public final class ApplyRequestContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public Map attributes;

   public ConversationRequest request;

   public ConversationRemoteService repository;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public ApplyRequestContinuation(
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
      // The value applyRequest returns goes back unchanged to whoever called invokeSuspend.
      return this.owner.applyRequest(null, null, (zm.c_2) this);
   }
}
