/*
 * Screen effect that carries the close-clicked output of the legal documents flow.
 */
package app.terms

import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput

data class SendOutput(val output: LegalDocumentsOutput.CloseClicked) : ScreenEffect
