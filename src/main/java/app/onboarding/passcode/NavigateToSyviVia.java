/*
 * Passcode action value that carries one forLogin flag. equals and hashCode depend only on that
 * flag, so two instances built with the same flag compare equal and hash alike, and are
 * interchangeable in sets or maps.
 */
package app.onboarding.passcode;

import app.crossfade.ToStringHelper;

public final class NavigateToSyviVia implements PasscodeAction {
    public final boolean forLogin;

    public NavigateToSyviVia(boolean forLogin) {
        this.forLogin = forLogin;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof check also rejects null and other PasscodeAction types before the flag is
        // compared.
        return this == obj || ((obj instanceof NavigateToSyviVia) && this.forLogin == ((NavigateToSyviVia) obj).forLogin);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forLogin);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToSyviVia(forLogin=");
        return ToStringHelper.appendBooleanAndClose(sb, this.forLogin, ")");
    }
}
