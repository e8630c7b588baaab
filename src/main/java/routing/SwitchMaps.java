/*
 * Lookup tables that turn RoutingStatus and ConversationRoutingEvent constants into case numbers 1
 * to 3, indexed by each constant's ordinal. Both tables are filled once, in the static
 * initializer, before any switch reads them.
 */
package routing;

import routingstate.ConversationRoutingEvent;

import routingstate.RoutingStatus;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$routingstate$RoutingStatus;
    public static final int[] $SwitchMap$routingstate$ConversationRoutingEvent;

    static {
        // The table is sized from the enum as loaded at run time, so a constant not listed below
        // keeps the value 0.
        int[] iArr = new int[RoutingStatus.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing from the enum at run time
            // leaves its slot at 0 and class setup still succeeds.
            iArr[RoutingStatus.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoutingStatus.ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RoutingStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$routingstate$RoutingStatus = iArr;
        // Filled the same way, with each missing event constant skipped.
        int[] iArr2 = new int[ConversationRoutingEvent.values().length];
        try {
            iArr2[ConversationRoutingEvent.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ConversationRoutingEvent.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ConversationRoutingEvent.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$routingstate$ConversationRoutingEvent = iArr2;
    }
}
