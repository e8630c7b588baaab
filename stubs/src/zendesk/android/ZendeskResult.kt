// Stand-in for the Zendesk SDK's zendesk.android.ZendeskResult (SDK not served on Maven Central).
package zendesk.android

sealed class ZendeskResult<out T, out E : Throwable> {
    data class Success<out T>(val value: T) : ZendeskResult<T, Nothing>()

    data class Failure<out E : Throwable>(val error: E) : ZendeskResult<Nothing, E>()
}
