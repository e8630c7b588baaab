package emoji

/**
 * Callback of an emoji scan: matches is asked for each emoji found in [start, end) and returns
 * whether the scan goes on; asObject gives the callback's result.
 */
interface BlockerEffect {
    fun matches(input: CharSequence, start: Int, end: Int, context: EmojiMetadata): Boolean

    fun asObject(): Any
}
