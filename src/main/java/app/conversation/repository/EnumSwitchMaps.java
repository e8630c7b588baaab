/*
 * Lookup tables from enum ordinals to small case numbers, filled once in the static initializer.
 * ConversationEventType maps four constants to 1 through 4 and AuthorType maps two constants to 1
 * and 2; every other ordinal keeps 0.
 */
package app.conversation.repository;

import bq.AuthorType;
import bq.ConversationEventType;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$bq$ConversationEventType;
    public static final int[] $SwitchMap$bq$AuthorType;

    static {
        // The array is sized from the runtime values() length, so each ordinal is a valid index.
        // Each store is guarded, so a constant missing at runtime raises NoSuchFieldError and is
        // skipped instead of failing class initialization.
        int[] iArr = new int[ConversationEventType.values().length];
        try {
            iArr[ConversationEventType.CONVERSATION_READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConversationEventType.CONVERSATION_ROUTING_QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConversationEventType.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConversationEventType.CONVERSATION_ROUTING_CLEARED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bq$ConversationEventType = iArr;

        iArr = new int[AuthorType.values().length];
        try {
            iArr[AuthorType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AuthorType.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bq$AuthorType = iArr;
    }
}
