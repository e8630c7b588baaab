package rules;

/**
 * A pair of long bounds, and no ordering between lower and upper is enforced.
 */
public final class ResponseTime {
    public final long lower;
    public final long upper;

    public ResponseTime(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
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
        if (this.lower != responseTime.lower) {
            return false;
        }
        return this.upper == responseTime.upper;
    }

    @Override
    public final int hashCode() {
        // With lower=1 and upper=2 this gives 2 + 1*31 = 33.
        return Long.hashCode(this.upper) + (Long.hashCode(this.lower) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ResponseTime(lower=");
        sb2.append(this.lower);
        sb2.append(", upper=");
        sb2.append(this.upper);
        sb2.append(')');
        return sb2.toString();
    }
}
