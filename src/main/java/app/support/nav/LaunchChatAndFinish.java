/*
 * Immutable support action carrying a single flag, whether the email is verified. Equality and
 * hashing depend only on that flag, so two instances built with the same value are interchangeable
 * as keys or in comparisons.
 */
package app.support.nav;

import app.crossfade.ToStringHelper;

public final class LaunchChatAndFinish implements SupportAction {
    public final boolean isEmailVerified;

    public LaunchChatAndFinish(boolean isEmailVerified2) {
        this.isEmailVerified = isEmailVerified2;
    }

    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("LaunchChatAndFinish(isEmailVerified="), this.isEmailVerified, ")");
    }

    public int hashCode() {
        return Boolean.hashCode(this.isEmailVerified);
    }

    /**
     * Same reference is equal at once; anything that is not a LaunchChatAndFinish, null included,
     * is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchChatAndFinish)) {
            return false;
        }
        if (this.isEmailVerified != ((LaunchChatAndFinish) other).isEmailVerified) {
            return false;
        }
        return true;
    }
}
