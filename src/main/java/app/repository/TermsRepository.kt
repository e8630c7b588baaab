/*
 * Accepts terms by sending each term's name and version to the terms service.
 */
package app.repository

import app.terms.TermsService
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest

class TermsRepository(val termsManager: TermsService) {
    suspend fun submitTerms(terms: List<Term>): Any {
        // Each term's name becomes the request id.
        val termsRequests = terms.map {
            TermRequest(
                id = it.name,
                version = it.version
            )
        }
        return termsManager.service.acceptTerms(termsRequests)
    }
}
