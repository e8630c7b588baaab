package app.atm.locator

/** A filter of the ATM locator: fee-free ATMs, ATMs open all day, accessible ATMs. */
enum class AtmFeature {
    FeeFree,
    Open24Hours,
    HandicapAccessible;

    /** Whether [atm] has this feature: a surcharge-free network, open all day, or accessible. */
    fun matches(atm: com.alleria.models.api.mastercard.Atm): Boolean = when (this) {
        FeeFree -> atm.feeNetwork != null
        Open24Hours -> atm.isAlwaysAvailable
        HandicapAccessible -> atm.isHandicapAccessible
    }
}
