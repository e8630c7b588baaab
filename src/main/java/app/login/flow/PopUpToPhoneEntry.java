/*
 * Stateless navigation event. equals accepts any PopUpToPhoneEntry, because its comparison is
 * between two identical constants, so hashCode returns a fixed value and toString a fixed text.
 */
package app.login.flow;

public final class PopUpToPhoneEntry implements NavigationEvent {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PopUpToPhoneEntry) && "PhoneNumberEntryFragment".equals("PhoneNumberEntryFragment");
    }

    public final int hashCode() {
        return -837280789;
    }

    public final String toString() {
        return "PopUpTo(tag=PhoneNumberEntryFragment)";
    }
}
