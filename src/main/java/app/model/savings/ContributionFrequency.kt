package app.model.savings

/** How often an automatic savings contribution runs; stored and parcelled by its [name]. */
enum class ContributionFrequency {
    DAILY,
    WEEKLY,
    BI_WEEKLY,
    MONTHLY,
    WEEKDAYS,
}
