package rules

/** What the chat's wait-time banner shows about the reply time promised for a pending conversation. */
sealed class PendingSlaUiState {

    /**
     * A reply time is promised: [responseTime] is its window, [quantity] the count the description
     * names; each line shows only when its flag is set.
     */
    data class Honor(
        val responseTime: ResponseTime,
        val quantity: Int,
        val showResponseTime: Boolean,
        val showDescription: Boolean,
    ) : PendingSlaUiState()

    /** No reply time is promised: the banner shows nothing. */
    object NoSLA : PendingSlaUiState()
}
