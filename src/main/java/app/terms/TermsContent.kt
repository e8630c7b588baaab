/*
 * Terms screen state: either the fetched terms, or isUpc set with an empty list.
 */
package app.terms

data class TermsContent(val isUpc: Boolean = false, val terms: List<@JvmSuppressWildcards Any?> = emptyList()) : TermsState {
    override fun toString(): String = "Content(isUpc=$isUpc, terms=$terms)"
}
