/*
 * Navigation event with one fixed tag; all instances are equal and share a constant hash, and the
 * text form shows the tag as PopUpTo(tag=PhoneNumberEntryFragment).
 */
package app.onboarding.state;

public final class PopUpToPhoneEntry implements NavigationEvent {
    public final String tag = "PhoneNumberEntryFragment";

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PopUpToPhoneEntry)) return false;
        return true;
    }

    public final int hashCode() {
        return -837280789;
    }

    public final String toString() {
        return "PopUpTo(tag=" + tag + ")";
    }
}
