/*
 * Builds a PlaidConnectionRequest from a finished Plaid link session: the public token, session
 * id, chosen institution, selected accounts, an optional MFA token and the notification channel.
 * The institution is reduced to its name and id. Each account is copied field by field into an
 * AccountRequest, keeping list order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import contact.ContactChannel

internal object PlaidConnectionRequestMapper {

  @JvmStatic
  fun buildConnectionRequest(
    linkSessionId: String,
    publicToken: String,
    institution: PlaidInstitution,
    accounts: ArrayList<PlaidAccount>,
    mfaToken: String?,
    notificationType: ContactChannel
  ) = PlaidConnectionRequest(
      plaidPublicToken = publicToken,
      plaidOnSuccessMetadata = PlaidConnectionRequest.PlaidOnSuccessMetadataRequest(
          linkSessionId = linkSessionId,
          institution = PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest(
              name = institution.name,
              institutionId = institution.institutionId),
          accounts = buildList {
            // An empty accounts list gives an empty list in the request, never null; duplicate
            // accounts are copied as they are.
            accounts.forEach { account ->
              add(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest(
                  id = account.accountId,
                  name = account.name,
                  type = account.type,
                  subtype = account.subtype,
                  mask = account.mask,
                  verificationStatus = account.verificationStatus))
            }
          }),
      mfaToken = mfaToken,
      notificationType = notificationType)
}
