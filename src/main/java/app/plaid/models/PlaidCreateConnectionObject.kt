package app.plaid.models

import com.alleria.models.api.plaid.PlaidInstitution
import contact.ContactChannel

/**
 * Fields sent to create a Plaid connection; only mfaToken may be null.
 */
data class PlaidCreateConnectionObject(
    val linkSessionId: String,
    val plaidPublicToken: String,
    val institution: PlaidInstitution,
    val accounts: ArrayList<*>,
    val mfaToken: String?,
    val notificationType: ContactChannel,
)
