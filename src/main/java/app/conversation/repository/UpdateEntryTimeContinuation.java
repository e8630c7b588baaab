/*
 * Holds two ids, a LocalDateTime and a mo.c_2 field for a
 * ConversationRemoteService.updateEntryTime call. Resuming stores the incoming value and sets
 * label's sign bit. It then calls updateEntryTime with three typed nulls and this object.
 */
package app.conversation.repository;

import java.time.LocalDateTime;

/** Suspended-call state for {@code ConversationRemoteService.updateEntryTime}. */
public final class UpdateEntryTimeContinuation extends zm.c_2 {

   public final ConversationRemoteService owner;

   public String secondId;

   public String firstId;

   public ConversationRemoteService repository;

   public LocalDateTime timestamp;

   public mo.c_2 continuation;

   public Object result;

   public int label;

   public UpdateEntryTimeContinuation(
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
      // The casts fix each null's static type, which only affects which overload of
      // updateEntryTime Java selects.
      return this.owner.updateEntryTime((String) null, (String) null, (LocalDateTime) null, (zm.c_2) this);
   }
}
