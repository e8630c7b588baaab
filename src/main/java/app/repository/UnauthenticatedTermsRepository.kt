/*
 * Wraps the terms manager as unauthenticatedTermsManager, adding no behavior.
 */
package app.repository

import terms.TermsRepository as TermsManager

class UnauthenticatedTermsRepository(
    val unauthenticatedTermsManager: TermsManager,
)
