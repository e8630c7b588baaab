/*
 * Stores the state of a ConversationLocalStore.addMessage call in three untyped fields and a
 * label. invokeSuspend saves the value it is given and sets label's sign bit. It then calls
 * addMessage again, passing two nulls and this object as the last argument.
 */
package app.conversation.repository;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException;

/** Suspended-call state for {@code ConversationLocalStore.addMessage}. */
public final class AddMessageContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public Object first;

   public Object second;

   public Object third;

   public Object result;

   public int label;

   public AddMessageContinuation(
           final ConversationLocalStore owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result)
         throws ConversationNotFoundException, MessageAlreadyInConversationException {
      this.result = result;
      // OR with Integer.MIN_VALUE sets just the sign bit. For example, a label of 1 becomes
      // -2147483647 and its low 31 bits stay 1.
      this.label |= Integer.MIN_VALUE;
      return this.owner.addMessage(null, null, (zm.c_2) this);
   }
}
