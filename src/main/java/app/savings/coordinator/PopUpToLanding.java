package app.savings.coordinator;

/**
 * Stateless event, so every instance equals every other and all share one hash.
 */
public final class PopUpToLanding implements SavingsNavEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopUpToLanding)) {
            return false;
        }
        ((PopUpToLanding) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps equal instances consistent with equals.
        return Boolean.hashCode(false) - 1096864238;
    }

    @Override
    public final String toString() {
        return "PopUpTo(tag=SavingsLandingFragment, inclusive=false)";
    }
}
