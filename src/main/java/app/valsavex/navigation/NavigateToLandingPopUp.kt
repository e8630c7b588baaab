package app.valsavex.navigation

/** Pops the back stack to the EBT cash landing. All instances are equal. */
class NavigateToLandingPopUp : ValsaVexEffect {
    override fun equals(other: Any?): Boolean = other is NavigateToLandingPopUp
    override fun hashCode(): Int = NavigateToLandingPopUp::class.hashCode()
    override fun toString(): String = "NavigateToLandingPopUp"
}
