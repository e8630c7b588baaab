/*
 * A stateless navigation event with one shared INSTANCE. Any two NavigateToSupport objects are
 * equal, hashCode is a fixed constant and toString prints the name.
 */
package app.onboarding.nolocations;

public final class NavigateToSupport implements NavigationEvent {
    public static final NavigateToSupport INSTANCE = new NavigateToSupport();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality depends only on the type, so even a second instance would match INSTANCE.
            return !(other instanceof NavigateToSupport) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1642771157;
    }

    @Override
    public final String toString() {
        return "NavigateToSupport";
    }
}
