package app.account.addressentry;

/**
 * Stateless event: any two instances are equal, the hash is one fixed constant, and toString names
 * the pop-up target.
 */
public final class PopUpToAddressEntry implements AddressEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PopUpToAddressEntry)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashing consistent with all instances being equal.
        return 1003917678;
    }

    @Override
    public final String toString() {
        return "PopUpTo(tag=AddressEntryFragment)";
    }
}
