package com.alleria.ewa.core.impl.main;

/**
 * A single shared instance; any two instances compare equal and have the same fixed hash.
 */
public final class HandlePayBackEarlyClick implements MainEvent {
    public static final HandlePayBackEarlyClick INSTANCE = new HandlePayBackEarlyClick();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandlePayBackEarlyClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -177450015;
    }

    @Override
    public final String toString() {
        return "HandlePayBackEarlyClick";
    }
}
