/*
 * Keeps an attribute Map and two untyped fields for a ConversationLocalStore.updateConversation
 * call. invokeSuspend records the value it is given and sets label's sign bit. It then calls
 * updateConversation with three nulls and this object.
 */
package app.conversation.repository;

import java.util.Map;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;

/** Suspended-call state for {@code ConversationLocalStore.updateConversation}. */
public final class UpdateConversationContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public Object second;

   public Object first;

   public Map attributes;

   public Object result;

   public int label;

   public UpdateConversationContinuation(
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
      // Any ConversationNotFoundException from updateConversation leaves this method uncaught, and
      // any normal return value is passed back unchanged.
      return this.owner.updateConversation(null, null, null, (zm.c_2) this);
   }
}
