package rewards.history

/** What the rewards history screen lists: one month (Month) or a whole year (Year). */
sealed class HistoryTypeUiValues
