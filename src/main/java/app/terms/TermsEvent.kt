package app.terms

/** What the legal documents screen sends to [TermsViewModel]. */
sealed interface TermsEvent {
    companion object {
        /** A document row was clicked (the name TermsComponents uses). */
        @Suppress("FunctionName")
        fun OpenUrl(url: String): TermsEvent = HandleUrlClick(url)
    }
}

/** The screen became visible: load the documents. */
data object LoadTerms : TermsEvent

/** The close button was clicked. */
data object CloseClicked : TermsEvent
