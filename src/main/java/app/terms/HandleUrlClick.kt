/*
 * Event raised when a link in the terms is tapped.
 */
package app.terms

data class HandleUrlClick(val url: String) : TermsEvent
