/*
 * Immutable snapshot of four network flags compared by value. equals and hashCode use all four
 * flags, and toString lists them in declaration order.
 */
package app.work;

import app.coordinator.PasscodeEntryState;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected2, boolean isValidated2, boolean isMetered2, boolean isNotRoaming2) {
        this.isConnected = isConnected2;
        this.isValidated = isValidated2;
        this.isMetered = isMetered2;
        this.isNotRoaming = isNotRoaming2;
    }

    /**
     * Flags are compared in declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    /**
     * Combines the flags as a base-31 polynomial of 0 or 1 values. All true gives
     * ((1*31+1)*31+1)*31+1 = 30784, and all false gives 0.
     */
    public int hashCode() {
        int isConnected2 = this.isConnected ? 1 : 0;
        if (this.isConnected) {
            isConnected2 = 1;
        }
        int isValidated2 = this.isValidated ? 1 : 0;
        if (this.isValidated) {
            isValidated2 = 1;
        }
        int isMetered2 = this.isMetered ? 1 : 0;
        if (this.isMetered) {
            isMetered2 = 1;
        }
        int isNotRoaming2 = this.isNotRoaming ? 1 : 0;
        return (((((isConnected2 * 31) + isValidated2) * 31) + isMetered2) * 31) + (this.isNotRoaming ? 1 : isNotRoaming2);
    }

    /**
     * Produces NetworkState(isConnected=..., isValidated=..., isMetered=..., isNotRoaming=...),
     * with the last flag and the closing ')' passed to the helper together.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        return PasscodeEntryState.appendBoolean(sb, this.isNotRoaming, ')');
    }
}
