/*
 * Holds a key, a ReplyPayload and a mo.c_2 field for a ConversationRemoteService.applyReply call.
 * Resuming stores the incoming value and sets label's sign bit. It then calls applyReply with two
 * typed nulls and this object.
 */
package app.conversation.repository;

import app.conversation.model.ReplyPayload;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;

/** Suspended-call state for {@code ConversationRemoteService.applyReply}. */
public final class ApplyReplyContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String key;

   public ConversationRemoteService repository;

   public ReplyPayload value;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public ApplyReplyContinuation(
           final ConversationRemoteService owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result)
         throws ConversationNotFoundException {
      // result is written before the call, so it is already set when applyReply receives this
      // object.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyReply((String) null, (ReplyPayload) null, (zm.c_2) this);
   }
}
