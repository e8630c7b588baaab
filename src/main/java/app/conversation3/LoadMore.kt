/*
 * List row for loading more entries, always passing a null timestamp.
 */
package app.conversation3

data class LoadMore(
    override val id: String,
    val failedRetryTextColor: Int,
    val progressBarColor: Int,
    val status: CloseClickedAction?,
    val retryText: String?
) : ListItem(null)
