package app.terms

import app.dialog.state.ViewState

/** The legal documents screen's view state: [InitialTermsState] until the documents load, then [TermsContent]. */
sealed interface TermsState : ViewState

/** Nothing loaded yet. */
data object InitialTermsState : TermsState
