/*
 * Keeps a ConversationSyncService reference and a ComposeHelpers2 request for a
 * ConversationSyncService.sync call. invokeSuspend stores the value it is given and sets label's
 * sign bit. It then calls sync(null, null, this) and returns its result.
 */
package app.conversation.repository;

import app.ui5.ComposeHelpers2;

/** Suspended-call state for {@code ConversationSyncService.sync}. */
public final class SyncContinuation extends zm.c_2 {

   public final ConversationSyncService owner;

   public ConversationSyncService source;

   public ComposeHelpers2 request;

   public Object result;

   public int label;

   public SyncContinuation(final ConversationSyncService owner, final zm.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sync(null, null, (zm.c_2) this);
   }
}
