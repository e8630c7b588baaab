/*
 * Event carrying one SelmeZoInput.AddressUpdate with value semantics: equality and hashing both
 * defer to that update, so two events built from equal updates match.
 */
package app.account.addressentry;

import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput;

public final class NavigateToSelmeZo implements AddressEvent {
    /**
     * Set once in the constructor; it is the only state that equality looks at.
     */
    public final SelmeZoInput.AddressUpdate addressUpdate;

    public NavigateToSelmeZo(
        SelmeZoInput.AddressUpdate addressUpdate
    ) {
        this.addressUpdate = addressUpdate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof NavigateToSelmeZo) {
            NavigateToSelmeZo event = (NavigateToSelmeZo)other;
            // A null addressUpdate makes this comparison, and hashCode, throw
            // NullPointerException.
            return this.addressUpdate.equals(event.addressUpdate);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.addressUpdate.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToSelmeZo(input=" + this.addressUpdate + ")";
    }
}
