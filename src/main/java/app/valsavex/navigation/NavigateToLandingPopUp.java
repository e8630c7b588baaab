package app.valsavex.navigation;

/**
 * Effect that pops back to the landing screen; all instances are equal.
 */
public final class NavigateToLandingPopUp implements ValsaVexEffect {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NavigateToLandingPopUp)) {
                return false;
            }
            NavigateToLandingPopUp navigateToLandingPopUp = (NavigateToLandingPopUp) obj;
            // Has no effect; any instance of this class is equal to any other.
            navigateToLandingPopUp.getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash because every instance is equal.
        return 1251851517;
    }

    public final String toString() {
        return "PopUpTo(tag=ValsaVexLandingFragment)";
    }
}
