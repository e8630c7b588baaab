package app.locationsearch

/**
 * Actions the location search screen sends to its view model.
 */
interface RetryAction
