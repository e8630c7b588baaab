package app.repository

import app.terms.UnauthenticatedTermsRepository as TermsManager

/**
 * Exposes the unauthenticated terms manager directly; holds no logic of its own.
 */
class UnauthenticatedTermsRepository(
    val unauthenticatedTermsManager: TermsManager,
)
