package app.atm.locator

/**
 * The event [HandleUpdateFilterList] indicates that a filter item has been toggled.
 */
data class HandleUpdateFilterList(
    val filterItem: AtmFeature,
    val currentlyFiltered: Boolean
) : LocatorEvent
