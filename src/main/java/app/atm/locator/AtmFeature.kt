package app.atm.locator

/** A filter of the ATM locator: fee-free ATMs, ATMs open all day, accessible ATMs. */
enum class AtmFeature {
    FeeFree,
    Open24Hours,
    HandicapAccessible,
}
