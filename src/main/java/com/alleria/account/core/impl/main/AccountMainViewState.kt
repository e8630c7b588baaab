/*
 * Immutable state of the account main screen: presentation elements, version text, flags and an
 * optional account-type bottom sheet.
 */
package com.alleria.account.core.impl.main

import app.dialog.state.ViewState

/**
 * The nullable bottom-sheet state is not tied to showAccountTypeBottomSheet by this type.
 */
data class AccountMainViewState(
    val elements: List<AccountMainPresentationElement>,
    val versionName: String,
    val goToWallet: Boolean,
    val isEmailVerified: Boolean,
    val hasSupportNotifications: Boolean,
    val showAccountTypeBottomSheet: Boolean,
    val accountTypeBottomSheetViewState: AccountTypeBottomSheetViewState?,
    val orgName: String,
    val isUpdateAvailable: Boolean,
) : ViewState
