package addresssearch

/** A row of the address search results list. */
interface SearchInput

/** What the address search screen asks its view model to do. */
interface SearchEvent

/** The search field's clear button. */
data object ClearSearch : SearchEvent

/** The "enter the address manually" row. */
data object HandleEnterManuallyClick : SearchEvent

/** The screen's close button. */
data object HandleCloseClick : SearchEvent
