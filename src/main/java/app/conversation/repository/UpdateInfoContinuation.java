/*
 * Keeps a key, a ConversationInfo and a mo.c_2 field for a ConversationRemoteService.updateInfo
 * call. invokeSuspend saves the value it is given and sets label's sign bit. It then calls
 * updateInfo(null, null, this) and returns that call's result unchanged to its caller.
 */
package app.conversation.repository;

import app.conversation.model.ConversationInfo;

/** Suspended-call state for {@code ConversationRemoteService.updateInfo}. */
public final class UpdateInfoContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String key;

   public ConversationRemoteService repository;

   public ConversationInfo value;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public UpdateInfoContinuation(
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
      return this.owner.updateInfo(null, null, (zm.c_2) this);
   }
}
