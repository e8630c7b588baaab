/*
 * Holds a List and a mo.c_2 field for a ConversationRemoteService.updateList call. On resume it
 * stores the incoming value and sets label's sign bit. It then calls updateList with a null List
 * and this object, returning whatever that call returns.
 */
package app.conversation.repository;

import java.util.List;

/** Suspended-call state for {@code ConversationRemoteService.updateList}. */
public final class UpdateListContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public ConversationRemoteService repository;

   public List items;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public UpdateListContinuation(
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
      return this.owner.updateList((List) null, (zm.c_2) this);
   }
}
