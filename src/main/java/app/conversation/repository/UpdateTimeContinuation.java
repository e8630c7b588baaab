/*
 * Holds a key, a LocalDateTime and a mo.c_2 field for a ConversationRemoteService.updateTime call.
 * Resuming saves the incoming value and sets label's sign bit. It then calls updateTime with a
 * null String, a null LocalDateTime and this object, returning its result.
 */
package app.conversation.repository;

import java.time.LocalDateTime;

/** Suspended-call state for {@code ConversationRemoteService.updateTime}. */
public final class UpdateTimeContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String key;

   public LocalDateTime timestamp;

   public ConversationRemoteService repository;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public UpdateTimeContinuation(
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
      return this.owner.updateTime((String) null, (LocalDateTime) null, (zm.c_2) this);
   }
}
