package features

import app.dialog.state.ViewState

/**
 * What the account feature list shows: the "introducing" title, the subtitle, the primary button's
 * text, the account's feature list and whether the account types can be compared.
 */
data class AccountFeatureListViewState(
    val title: String,
    val subtitle: String,
    val primaryButton: String,
    val config: AccountFeatureConfig,
    val showCompareAccountTypes: Boolean,
) : ViewState
