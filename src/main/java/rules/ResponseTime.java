/*
 * Immutable value pair of long seconds bounds, with equality, a hash and a text form over both
 * fields.
 */
package rules;

/**
 * A pair of long bounds, and no ordering between fromSeconds and toSeconds is enforced.
 */
public final class ResponseTime {
    public final long fromSeconds;
    public final long toSeconds;

    public ResponseTime(long fromSeconds, long toSeconds) {
        this.fromSeconds = fromSeconds;
        this.toSeconds = toSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTime)) {
            return false;
        }
        ResponseTime responseTime = (ResponseTime) obj;
        if (this.fromSeconds != responseTime.fromSeconds) {
            return false;
        }
        return this.toSeconds == responseTime.toSeconds;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so toSeconds 4294967296 (2^32)
     * hashes to 1. The int sum wraps silently on overflow.
     */
    @Override
    public final int hashCode() {
        // With fromSeconds=1 and toSeconds=2 this gives 2 + 1*31 = 33.
        return Long.hashCode(this.toSeconds) + (Long.hashCode(this.fromSeconds) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ResponseTime(fromSeconds=");
        sb2.append(this.fromSeconds);
        sb2.append(", toSeconds=");
        sb2.append(this.toSeconds);
        sb2.append(')');
        return sb2.toString();
    }
}
