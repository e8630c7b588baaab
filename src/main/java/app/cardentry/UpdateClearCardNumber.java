/*
 * Immutable value that tells card entry whether to clear its text, with equality and hashing based
 * on that one flag.
 */
package app.cardentry;

import app.crossfade.ToStringHelper;

public final class UpdateClearCardNumber implements CardUpdateAction {
    public final boolean clearText;

    public UpdateClearCardNumber(boolean clearText) {
        this.clearText = clearText;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Null or any other type returns false, because
        // instanceof fails for both.
        if (this != obj) {
            if (!(obj instanceof UpdateClearCardNumber)) {
                return false;
            }
            if (this.clearText != ((UpdateClearCardNumber) obj).clearText) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps hashing consistent
        // with equals.
        return Boolean.hashCode(this.clearText);
    }

    @Override
    public final String toString() {
        return ToStringHelper.append(new StringBuilder("UpdateClearCardNumber(clearText="), this.clearText, ")");
    }
}
