package app.ui.image

data class Tags internal constructor(public val tags: Map<String, Any?>) {

    /** A [Tags] object without any tags. */
    internal companion object {
        /**
         * Shared instance for callers that need a Tags with no entries.
         */
        internal val EMPTY = Tags(emptyMap())
    }
}
