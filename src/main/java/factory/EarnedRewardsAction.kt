package factory

/** Makes an object on demand; fail is the constructor used when none can be made. */
interface EarnedRewardsAction {
    fun fail(): Any
}
