/*
 * Holds a loading flag, an optional selected account id, the connection list and two defaulted
 * string resource ids.
 */
package app.elbebex.ui

import androidx.annotation.StringRes
import app.dialog.state.ViewState
import com.alleria.models.api.plaid.PlaidConnection

data class ElbeBexViewState(
    val isLoading: Boolean,
    val selectedAccountId: String?,
    val plaidConnections: List<PlaidConnection>,
    @StringRes val titleResId: Int = 2131952115,
    @StringRes val desc1ResId: Int = 2131953078
) : ViewState
