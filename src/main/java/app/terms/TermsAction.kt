package app.terms

/** The legal documents screen's actions under the name the screen's composables use. */
typealias TermsAction = TermsEvent
