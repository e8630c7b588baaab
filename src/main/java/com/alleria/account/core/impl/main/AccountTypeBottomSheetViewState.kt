/*
 * State of the account-type bottom sheet: AccountMainArguments plus upgrade and restriction flags.
 */
package com.alleria.account.core.impl.main

import app.dialog.state.ViewState

data class AccountTypeBottomSheetViewState(
    val accountTypeDetails: AccountMainArguments,
    val showUpgradeButton: Boolean,
    val showUpgradeInReview: Boolean,
    val isRestrictedAccount: Boolean,
    val orgName: String,
) : ViewState
