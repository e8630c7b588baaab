/*
 * Keeps a key, a ReplyPayload and a store reference for a ConversationLocalStore.saveReply call.
 * invokeSuspend stores the value it is given and sets label's sign bit. It then re-enters
 * saveReply with two typed nulls and this object.
 */
package app.conversation.repository;

import app.conversation.model.ReplyPayload;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;

/** Suspended-call state for {@code ConversationLocalStore.saveReply}. */
public final class SaveReplyContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public String key;

   public ConversationLocalStore repository;

   public ReplyPayload value;

   public Object result;

   public int label;

   public SaveReplyContinuation(
           final ConversationLocalStore owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result)
         throws ConversationNotFoundException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // A ConversationNotFoundException thrown by saveReply is not caught here and passes straight
      // to the caller.
      return this.owner.saveReply((String) null, (ReplyPayload) null, (zm.c_2) this);
   }
}
