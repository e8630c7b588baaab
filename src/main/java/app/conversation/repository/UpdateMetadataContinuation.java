/*
 * Keeps three ids, three untyped fields, a metadata Map and a store reference for a
 * ConversationLocalStore.updateMetadata call. invokeSuspend records the value it is given and sets
 * label's sign bit. It then calls updateMetadata(null, null, this).
 */
package app.conversation.repository;

import java.util.Map;

/** Suspended-call state for {@code ConversationLocalStore.updateMetadata}. */
public final class UpdateMetadataContinuation extends zm.c_2 {

   public final ConversationLocalStore owner;

   public String firstId;

   public Object second;

   public Object first;

   public String secondId;

   public ConversationLocalStore repository;

   public Object third;

   public String thirdId;

   public Map metadata;

   public Object result;

   public int label;

   public UpdateMetadataContinuation(
           final ConversationLocalStore owner,
           final zm.c_2 completion
   ) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Returns updateMetadata's result to the caller unchanged.
      return this.owner.updateMetadata(null, null, (zm.c_2) this);
   }
}
