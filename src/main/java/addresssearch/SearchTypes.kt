package addresssearch

/** A row of the address search results list. */
interface SearchInput

/** What the address search screen asks its view model to do. */
interface SearchEvent
