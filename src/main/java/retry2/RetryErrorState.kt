/*
 * Holds the text and color of a retry message and of its button.
 */
package retry2

data class RetryErrorState(
    val retryMessageText: String,
    val retryMessageTextColor: Int,
    val retryButtonText: String,
    val retryButtonTextColor: Int,
) {
    companion object {
        /**
         * Takes both colors first, then both texts, and reorders them into the constructor's
         * text-then-color pairs. The two colors share a type and so do the two texts, so swapping
         * either pair still compiles.
         */
        fun create(
            messageTextColor: Int,
            buttonTextColor: Int,
            retryMessageText: String,
            retryButtonText: String
        ): RetryErrorState {
            return RetryErrorState(
                retryMessageText,
                messageTextColor,
                retryButtonText,
                buttonTextColor,
            )
        }
    }
}
