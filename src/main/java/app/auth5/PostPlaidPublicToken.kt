/*
 * Action carrying a successful Plaid Link result for the view model.
 */
package app.auth5

import com.plaid.link.result.LinkSuccess

data class PostPlaidPublicToken(val linkSuccess: LinkSuccess) : PlaidAction
