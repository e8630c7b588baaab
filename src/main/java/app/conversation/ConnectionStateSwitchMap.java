/*
 * Builds a table once, at class load, indexed by ConnectionStatus ordinal, where each filled slot
 * holds a small case number used by switch statements. Each store is in its own try block, so a
 * NoSuchFieldError on one entry leaves that slot at 0 and the others are still filled.
 */
package app.conversation;

import app.connection.ConnectionStatus;

// Ordinal lookup tables for switches over enums.
public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$app$connection$ConnectionStatus;

    static {
        int[] is = new int[ConnectionStatus.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionStatus status = ConnectionStatus.DISCONNECTED;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionStatus status = ConnectionStatus.DISCONNECTED;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every store is done, so readers always see the
        // finished table.
        $SwitchMap$app$connection$ConnectionStatus = is;
        int[] is1 = new int[LoadingState.values().length];
        try {
            is1[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.IDLE;
            is1[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
