/*
 * Holds a key, a List, a boolean flag and a mo.c_2 field for a
 * ConversationRemoteService.addMessages call. invokeSuspend saves the value it is given and sets
 * label's sign bit. It then re-enters addMessages with null, null, false and this object.
 */
package app.conversation.repository;

import java.util.List;

import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException;
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException;

/** Suspended-call state for {@code ConversationRemoteService.addMessages}. */
public final class AddMessagesContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String key;

   public List items;

   public ConversationRemoteService repository;

   public boolean flag;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public AddMessagesContinuation(
           final ConversationRemoteService owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result)
         throws ConversationNotFoundException, MessageAlreadyInConversationException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Returns what addMessages returns, unchanged. Any exception addMessages throws is not
      // caught and leaves invokeSuspend.
      return this.owner.addMessages((String) null, (List) null, false, (zm.c_2) this);
   }
}
