package app.addressentry;

import app.crossfade.ToStringHelper;

/**
 * Action asking for additional address details.
 * Indicates whether line 2 should receive focus next.
 */
public final class AddressDetailsRequired implements AddressAction {

    public final boolean requestLine2Focus;

    public AddressDetailsRequired(boolean z) {
        this.requestLine2Focus = z;
    }

    /**
     * Equal exactly when the other object is an AddressDetailsRequired with the same flag, so two
     * true actions always compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressDetailsRequired)) {
            return false;
        }
        AddressDetailsRequired addressDetailsRequired = (AddressDetailsRequired) obj;
        if (this.requestLine2Focus != addressDetailsRequired.requestLine2Focus) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives equal flags equal hashes, which keeps it consistent with equals.
        return Boolean.hashCode(this.requestLine2Focus);
    }

    public String toString() {
        return ToStringHelper.build(new StringBuilder("HandleAdditionalAddressDetailsRequired(requestLine2Focus="), this.requestLine2Focus, ")");
    }
}
