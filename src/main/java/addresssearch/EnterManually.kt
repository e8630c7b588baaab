package addresssearch

/**
 * A SearchInput value holding the single string userInput.
 */
data class EnterManually(val userInput: String) : SearchInput
